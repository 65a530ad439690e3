/*
 * Inflates fragment_music_search and keeps as fields its search field, the search and delete
 * controls, a constraint Group, and three lists for history, hot searches and results. The inflate
 * overloads lead to bind, which only calls the private constructor. There every view is looked up
 * once and stored without a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** Binds fragment_music_search (MusicSearchFragment: the search box, history, hot searches and results) */
public final class FragmentMusicSearchBinding implements ViewBinding {
    private final View root;
    public final ImageView imgBtnBack;
    public final EditText editSearch;
    public final TextView imgSearch;
    public final TextView imgDelete;
    /**
     * A ConstraintLayout Group is not a container: setting its visibility applies to the views it
     * references, so it shows or hides that set of views at once.
     */
    public final Group groupSearch;
    public final RecyclerView recyclerViewSearchHistory;
    public final RecyclerView recyclerViewHotSearch;
    public final RecyclerView recyclerViewSearch;

    private FragmentMusicSearchBinding(View root) {
        this.root = root;
        imgBtnBack = root.findViewById(R.id.imgBtn_back);
        editSearch = root.findViewById(R.id.edit_search);
        imgSearch = root.findViewById(R.id.img_search);
        imgDelete = root.findViewById(R.id.img_delete);
        groupSearch = root.findViewById(R.id.group_search);
        recyclerViewSearchHistory = root.findViewById(R.id.recycler_view_search_history);
        recyclerViewHotSearch = root.findViewById(R.id.recycler_view_hot_search);
        recyclerViewSearch = root.findViewById(R.id.recycler_view_search);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation followed by a manual addView keeps parent's layout params while
        // attaching stays optional; attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_music_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMusicSearchBinding bind(@NonNull View root) {
        return new FragmentMusicSearchBinding(root);
    }
}

/*
 * Wraps an inflated pop_music_menu tree and looks up its play-mode text and list once, in the
 * constructor; callers get an instance from inflate or bind and then read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** Binds pop_music_menu (MenuDialog: the loop mode and the play list) */
public final class PopMusicMenuBinding implements ViewBinding {
    private final View root;
    public final TextView tvPlayMode;
    public final RecyclerView recyclerView;

    /**
     * None of these lookups is checked: a field is null when the layout has no view with that id,
     * and that shows only when a caller uses the field.
     */
    private PopMusicMenuBinding(View root) {
        this.root = root;
        tvPlayMode = root.findViewById(R.id.tv_play_mode);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PopMusicMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMusicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is the view bind needs; any attaching is then done by hand.
        View root = inflater.inflate(R.layout.pop_music_menu, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static PopMusicMenuBinding bind(@NonNull View root) {
        return new PopMusicMenuBinding(root);
    }
}

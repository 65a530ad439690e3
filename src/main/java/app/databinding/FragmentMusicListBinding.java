/*
 * Inflates fragment_music_list and keeps the sheet header's views and the song list as fields.
 * Both inflate overloads lead to bind, which only calls the private constructor. The constructor
 * runs one findViewById per field and stores the result unchecked, so a missing id leaves that
 * field null rather than throwing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;

import com.belveza.box.R;

/** Binds fragment_music_list (MusicListFragment: a sheet's header over its songs) */
public final class FragmentMusicListBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is whatever root was given to bind, with no
     * cast to a layout type.
     */
    private final View root;
    public final AppBarLayout appBarLayout;
    public final ImageView imgBg;
    public final ImageView imgBtnBack;
    public final ImageView imgAvatar;
    public final TextView tvListName;
    public final TextView tvSinger;
    public final TextView tvNum;
    public final TextView imgPlay;
    public final RecyclerView recyclerViewSong;

    private FragmentMusicListBinding(View root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        imgBg = root.findViewById(R.id.img_bg);
        imgBtnBack = root.findViewById(R.id.imgBtn_back);
        imgAvatar = root.findViewById(R.id.img_avatar);
        tvListName = root.findViewById(R.id.tv_list_name);
        tvSinger = root.findViewById(R.id.tv_singer);
        tvNum = root.findViewById(R.id.tv_num);
        imgPlay = root.findViewById(R.id.img_play);
        recyclerViewSong = root.findViewById(R.id.recycler_view_song);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false and done by hand, so parent can shape the root's layout params; a
        // true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMusicListBinding bind(@NonNull View root) {
        // Accepts any root. Binding a different layout yields null fields wherever these ids are
        // absent.
        return new FragmentMusicListBinding(root);
    }
}

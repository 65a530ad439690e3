/*
 * Inflates fragment_music_main and exposes its back and search controls, the music tab strip, the
 * clear text and the ViewPager2 pager. Each inflate goes through bind to the private constructor,
 * which does a plain findViewById per field with no null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.belveza.box.R;

/** Binds fragment_music_main (MusicMainFragment: back, tabs, search, clear and the pager) */
public final class FragmentMusicMainBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only as a View through getRoot.
     */
    private final View root;
    public final ImageView imgBtnBack;
    public final TextView imgBtnSearch;
    public final TabLayout tabLayoutMusic;
    public final TextView tvClear;
    public final ViewPager2 viewPagerMusic;

    private FragmentMusicMainBinding(View root) {
        this.root = root;
        imgBtnBack = root.findViewById(R.id.imgBtn_back);
        imgBtnSearch = root.findViewById(R.id.imgBtn_search);
        tabLayoutMusic = root.findViewById(R.id.tab_layout_music);
        tvClear = root.findViewById(R.id.tv_clear);
        viewPagerMusic = root.findViewById(R.id.view_pager_music);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_main, parent, false);
        // Inflated unattached and added afterwards only on request; parent must be non-null in
        // that case.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMusicMainBinding bind(@NonNull View root) {
        // Wraps any view without validation; a root lacking these ids gives null fields.
        return new FragmentMusicMainBinding(root);
    }
}

/*
 * Same shape as ActivityMusicBinding, for activity_music_play. inflate hands the tree to bind,
 * bind only calls the private constructor, and the constructor finds each of the twelve views once
 * by findViewById into a final field. No id is checked, and findViewById returns null for an id
 * absent from the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** Binds activity_music_play (MusicPlayActivity: the song, its position, collect, loop modes and play/pause) */
public final class ActivityMusicPlayBinding implements ViewBinding {
    private final View root;
    public final ImageView imgMusic;
    public final TextView tvTitle;
    public final TextView tvSinger;
    /**
     * The SeekBar for the song's position; this class sets neither its max nor a listener.
     */
    public final SeekBar seekBarProgress;
    public final TextView tvEnd;
    public final ImageView imgCollect;
    /**
     * The three loop modes are separate TextViews, one field each.
     */
    public final TextView imgLoopSingle;
    public final TextView imgLoopNormal;
    public final TextView imgLoopShuffle;
    public final View viewState;
    public final ImageView imgState;
    public final TextView imgMenu;

    /**
     * All lookups happen here, once, so the fields keep the views found at construction.
     */
    private ActivityMusicPlayBinding(View root) {
        this.root = root;
        imgMusic = root.findViewById(R.id.img_music);
        tvTitle = root.findViewById(R.id.tv_title);
        tvSinger = root.findViewById(R.id.tv_singer);
        seekBarProgress = root.findViewById(R.id.seek_bar_progress);
        tvEnd = root.findViewById(R.id.tv_end);
        imgCollect = root.findViewById(R.id.img_collect);
        imgLoopSingle = root.findViewById(R.id.img_loop_single);
        imgLoopNormal = root.findViewById(R.id.img_loop_normal);
        imgLoopShuffle = root.findViewById(R.id.img_loop_shuffle);
        viewState = root.findViewById(R.id.view_state);
        imgState = root.findViewById(R.id.img_state);
        imgMenu = root.findViewById(R.id.img_menu);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for its layout params but not attached; attachToParent adds it
        // by hand.
        View root = inflater.inflate(R.layout.activity_music_play, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMusicPlayBinding bind(@NonNull View root) {
        return new ActivityMusicPlayBinding(root);
    }
}

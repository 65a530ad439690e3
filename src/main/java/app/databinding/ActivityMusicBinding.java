/*
 * inflate inflates activity_music and passes it to bind, which only calls the private constructor;
 * the constructor finds the cover, play button, song name and singer once by findViewById. Unlike
 * ActivityAboutBinding.bind, no id is checked here, and findViewById returns null for an id absent
 * from the layout.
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

import com.belveza.box.R;

/** Binds activity_music (MusicActivity: the music host and its mini player: cover, play/pause, song and singer) */
public final class ActivityMusicBinding implements ViewBinding {
    /**
     * Private, so it is reached only through getRoot, which returns the view given to bind.
     */
    private final View root;
    public final ImageView imgMusic;
    public final ImageView imgPlay;
    public final TextView tvMusicName;
    public final TextView tvSinger;

    private ActivityMusicBinding(View root) {
        this.root = root;
        imgMusic = root.findViewById(R.id.img_music);
        imgPlay = root.findViewById(R.id.img_play);
        tvMusicName = root.findViewById(R.id.tv_music_name);
        tvSinger = root.findViewById(R.id.tv_singer);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and the root is attached by hand only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMusicBinding bind(@NonNull View root) {
        return new ActivityMusicBinding(root);
    }
}

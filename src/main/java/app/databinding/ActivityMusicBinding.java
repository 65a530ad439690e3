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

/** Binds activity_music (MusicActivity: the music host and its mini player (b cover, c play/pause, d song, e singer)) */
public final class ActivityMusicBinding implements ViewBinding {
    private final View root;
    public final ImageView b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;

    private ActivityMusicBinding(View root) {
        this.root = root;
        b = root.findViewById(R.id.img_music);
        c = root.findViewById(R.id.img_play);
        d = root.findViewById(R.id.tv_music_name);
        e = root.findViewById(R.id.tv_singer);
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
        View root = inflater.inflate(R.layout.activity_music, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMusicBinding bind(@NonNull View root) {
        return new ActivityMusicBinding(root);
    }
}

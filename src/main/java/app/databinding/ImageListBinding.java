package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView content;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvReference;

    /**
     * The container argument is a second ConstraintLayout that is dropped. img and content are
     * both ImageViews, so passing them in the wrong order would compile without error.
     */
    public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                            @NonNull ImageView img, @NonNull ImageView content,
                            @NonNull RecyclerView recyclerView, @NonNull TextView tvReference) {
        this.rootView = rootView;
        this.img = img;
        this.content = content;
        this.recyclerView = recyclerView;
        this.tvReference = tvReference;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * The tvNumber, tvState and tvTime arguments are not stored, so only button, img, progress,
     * recyclerView and tvTitle can be reached through this binding.
     */
    public ListPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
                             @NonNull ImageView img, @NonNull ProgressBar progress,
                             @NonNull RecyclerView recyclerView, @NonNull TextView tvNumber,
                             @NonNull TextView tvState, @NonNull TextView tvTime,
                             @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.img = img;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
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

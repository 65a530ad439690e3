package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTips;

    /**
     * tvTipsInfoContent is stored as tvTips. All five arguments are kept, and titleBar is a nested
     * TitleBarBinding rather than a plain view.
     */
    public ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                             @NonNull TitleBarBinding titleBar, @NonNull RecyclerView recyclerView,
                             @NonNull TextView tvTipsInfoContent) {
        this.rootView = rootView;
        this.button = button;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.tvTips = tvTipsInfoContent;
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

/*
 * Binds the button_list layout for a step with a next button, a title bar, a list and a text view.
 * inflate finds each view and builds the binding, and stores the one text view found under
 * tv_target_title twice, as tvTips and as tvTargetTitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import com.belveza.box.R;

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

    /** The prompt, as HealthyCareFragment names it. */
    @NonNull
    public final TextView tvTargetTitle;

    /**
     * tvTipsInfoContent feeds both text fields, so setting text through either name changes the
     * same view.
     */
    public ButtonListBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                             @NonNull TitleBarBinding titleBar, @NonNull RecyclerView recyclerView,
                             @NonNull TextView tvTipsInfoContent) {
        this.rootView = rootView;
        this.button = button;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.tvTips = tvTipsInfoContent;
        this.tvTargetTitle = tvTipsInfoContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** button_list: the care step. */
    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.button_list, null, false);
        // The title bar is bound from the view with id title, and TitleBarBinding.bind throws
        // naming img_back or tv_title if that view lacks one of them.
        return new ButtonListBinding((ConstraintLayout) root, root.findViewById(R.id.btn_next),
                TitleBarBinding.bind(root.findViewById(R.id.title)), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.tv_target_title));
    }
}

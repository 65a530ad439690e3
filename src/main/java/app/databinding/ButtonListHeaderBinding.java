/*
 * Binds a screen with a button, an included title bar and a list, all stored. The only factory is
 * bind, which looks up each view through FragmentPlanConfirmBinding.find before passing the three
 * views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ButtonListHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * btnDetails is stored under the field name button.
     */
    public ButtonListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDetails,
                                   @NonNull TitleBarBinding titleBar,
                                   @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = btnDetails;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    /** Binds fragment_plan_item_detail (PlanItemDetailFragment): btn_details, the included title_bar, recycler_view. */
    @NonNull
    public static ButtonListHeaderBinding bind(@NonNull View rootView) {
        // The title_bar view is handed to TitleBarBinding.bind, which casts it to ConstraintLayout
        // and requires img_back and tv_title inside it.
        return new ButtonListHeaderBinding((ConstraintLayout) rootView, FragmentPlanConfirmBinding.find(rootView, R.id.btn_details),
                TitleBarBinding.bind(FragmentPlanConfirmBinding.find(rootView, R.id.title_bar)),
                FragmentPlanConfirmBinding.find(rootView, R.id.recycler_view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

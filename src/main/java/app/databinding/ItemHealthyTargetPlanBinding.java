/*
 * Binds an item_healthy_target_plan row that the caller has already inflated. bind wraps the given
 * root, and the private constructor looks up the target, state and period TextViews in it. There
 * is no inflate method, so inflating the row is the caller's job.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** item_healthy_target_plan: one health target plan in the list (target, state, period). */
public final class ItemHealthyTargetPlanBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvTarget;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvPeriod;

    /**
     * All three lookups run once here, so later text updates reuse the stored views instead of
     * searching the tree again.
     */
    private ItemHealthyTargetPlanBinding(View rootView) {
        this.rootView = rootView;
        this.tvTarget = rootView.findViewById(R.id.tv_target);
        this.tvState = rootView.findViewById(R.id.tv_state);
        this.tvPeriod = rootView.findViewById(R.id.tv_period);
    }

    @NonNull
    public static ItemHealthyTargetPlanBinding bind(@NonNull View rootView) {
        // The root's view type is not checked or cast; any View works.
        return new ItemHealthyTargetPlanBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

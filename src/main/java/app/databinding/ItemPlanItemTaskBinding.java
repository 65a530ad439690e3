/*
 * Inflates item_plan_item_task and keeps its title, value and subtitle TextViews next to the root.
 * The private constructor looks up all three with find, once, so the adapter only sets text.
 * inflate is the only way to obtain an instance.
 */
package app.databinding;

import static app.databinding.FragmentPlanConfirmBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** One task in TaskAdapter (layout item_plan_item_task). */
public final class ItemPlanItemTaskBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;
    @NonNull public final TextView subtitleText;

    private ItemPlanItemTaskBinding(View root) {
        rootView = root;
        // The three lookups run in field order inside this row's subtree; none depends on another.
        titleText = find(root, R.id.tv_title);
        valueText = find(root, R.id.tv_value);
        subtitleText = find(root, R.id.tv_subtitle);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanItemTaskBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the task row itself. Attaching follows only when requested,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_plan_item_task, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPlanItemTaskBinding(root);
    }
}

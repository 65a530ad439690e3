/*
 * Inflates item_plan_item_detail and keeps its title and value TextViews beside the root. Both
 * lookups go through find from FragmentPlanConfirmBinding and run once, in the private
 * constructor. inflate is the only way to build one.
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

/** One of several details in TaskAdapter (layout item_plan_item_detail). */
public final class ItemPlanItemDetailBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView valueText;

    private ItemPlanItemDetailBinding(View root) {
        rootView = root;
        // Lookups run on the row's own tree, title first and then value, after the optional
        // attach.
        titleText = find(root, R.id.tv_title);
        valueText = find(root, R.id.tv_value);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanItemDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view this row. A true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_plan_item_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPlanItemDetailBinding(root);
    }
}

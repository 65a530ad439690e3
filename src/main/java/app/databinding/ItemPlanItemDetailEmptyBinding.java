/*
 * Inflates item_plan_item_detail_empty, whose root is itself a TextView. The row has no children
 * to look up, and its text is set directly on rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The day's only detail, with no time, in TaskAdapter (layout item_plan_item_detail_empty). */
public final class ItemPlanItemDetailEmptyBinding implements ViewBinding {
    @NonNull public final TextView rootView;

    private ItemPlanItemDetailEmptyBinding(View root) {
        // Throws ClassCastException if the layout's root is not a TextView; getRoot still returns
        // it typed as a plain View.
        rootView = (TextView) root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanItemDetailEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the TextView itself. A true flag then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_plan_item_detail_empty, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPlanItemDetailEmptyBinding(root);
    }
}

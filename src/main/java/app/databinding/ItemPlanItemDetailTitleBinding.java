/*
 * Inflates item_plan_item_detail_title and keeps only the root, because the heading row has no
 * child views the code reaches. The constructor is private, so inflate is the only entry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The heading of the day's details in TaskAdapter (layout item_plan_item_detail_title). */
public final class ItemPlanItemDetailTitleBinding implements ViewBinding {
    @NonNull public final View rootView;

    private ItemPlanItemDetailTitleBinding(View root) {
        rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for its layout params. With attach false the returned view is the
        // heading row, not parent.
        View root = inflater.inflate(R.layout.item_plan_item_detail_title, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return new ItemPlanItemDetailTitleBinding(root);
    }
}

/*
 * Inflates item_plan_item_bottom and keeps only its root, since the closing row has no child views
 * the code reaches. The constructor is private, so inflate is the only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The end of TaskAdapter's list (layout item_plan_item_bottom). */
public final class ItemPlanItemBottomBinding implements ViewBinding {
    @NonNull public final View rootView;

    private ItemPlanItemBottomBinding(View root) {
        rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanItemBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but unattached, so the returned view is this row. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_plan_item_bottom, parent, false);
        if (attachToParent) parent.addView(root);
        // The root's view type is not checked or cast; any View works.
        return new ItemPlanItemBottomBinding(root);
    }
}

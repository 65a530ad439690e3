/*
 * Inflates item_plan_item_top and keeps only the root, since the heading has no child the code
 * reaches. The private constructor leaves inflate as the sole entry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The day's tasks' heading in TaskAdapter (layout item_plan_item_top). */
public final class ItemPlanItemTopBinding implements ViewBinding {
    @NonNull public final View rootView;

    private ItemPlanItemTopBinding(View root) {
        rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanItemTopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the result is the heading row, not parent. A true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_plan_item_top, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPlanItemTopBinding(root);
    }
}

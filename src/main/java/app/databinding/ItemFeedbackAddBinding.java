/*
 * Inflates item_feedback_add and keeps only its root, because the code reaches no child of the
 * tile. There is no bind method, so inflate is the only way to build one outside the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The feedback form's "add a picture" tile (item_feedback_add.xml). */
public final class ItemFeedbackAddBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ItemFeedbackAddBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_add, parent, false);
        // Inflating with attach false first keeps the returned view the tile itself. A true flag
        // then needs a non-null parent.
        if (attachToParent) parent.addView(root);
        // The root's view type is not cast, so any root class works.
        return new ItemFeedbackAddBinding(root);
    }
}

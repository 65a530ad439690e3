/*
 * Wraps the item_empty_bottom_80dp layout, whose root is kept as a plain View with no children
 * looked up. Both inflate methods load the layout and pass the root to bind, which checks it for
 * null before wrapping it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import java.util.Objects;

/**
 * @see R.layout#item_empty_bottom_80dp
 */
public final class EmptyBottomItemBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public EmptyBottomItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static EmptyBottomItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_bottom_80dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        return bind(root);
    }

    /**
     * Wraps an inflated item_empty_bottom_80dp view; there are no child views to find.
     */
    @NonNull
    public static EmptyBottomItemBinding bind(@NonNull View root) {
        // requireNonNull throws NullPointerException with the message rootView if root is null.
        Objects.requireNonNull(root, "rootView");
        return new EmptyBottomItemBinding(root);
    }
}

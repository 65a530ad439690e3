/*
 * Binds the item_healthy_target layout, whose root is a single TextView. inflate loads it against
 * the parent, attaches it on request and wraps the root after a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

import java.util.Objects;

/**
 * @see R.layout#item_healthy_target
 */
public final class HealthyTargetItemBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public HealthyTargetItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * parent is required here; it supplies layout parameters and, when attachToParent is true,
     * receives the root through addView.
     */
    @NonNull
    public static HealthyTargetItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_healthy_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        return new HealthyTargetItemBinding((TextView) root);
    }

    /**
     * getRoot narrows its return type to TextView, so callers can set text without a cast.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}

/*
 * Binds the dual_button_image layout with checked lookups. Both inflate overloads end in bind,
 * which fetches two buttons, an icon and a message text through find. find throws
 * NullPointerException naming the first id that is not present, and the constructor keeps the root
 * and the two buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class DualButtonImageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public DualButtonImageBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView heroIcon,
            TextView messageText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DualButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualButtonImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without adding it.
        View root = inflater.inflate(R.layout.dual_button_image, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every view by id and throws NullPointerException naming the first one missing.
     */
    @NonNull
    public static DualButtonImageBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so lookups run primary_button, secondary_button,
        // hero_icon, message_text, and the first missing one is the one reported.
        return new DualButtonImageBinding((ConstraintLayout) rootView, find(rootView, R.id.primary_button),
                find(rootView, R.id.secondary_button), find(rootView, R.id.hero_icon),
                find(rootView, R.id.message_text));
    }

    private static <V extends View> V find(View rootView, int id) {
        // The type V is inferred from the call site, so a view of another class fails with
        // ClassCastException where the result is used, not on this line.
        V view = rootView.findViewById(id);
        if (view == null) {
            // Example: with hero_icon absent, the message is the fixed prefix followed by
            // hero_icon's full resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}

/*
 * Binds the dual_button_card layout. inflate builds the tree and finds two buttons, an icon and a
 * message text through Views.find; the constructor keeps the root and both buttons.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class DualButtonCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public DualButtonCardBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView iconImage,
            TextView titleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DualButtonCardBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is detached and lacks container layout params.
        View r = inflater.inflate(R.layout.dual_button_card, null, false);
        // primary_button maps to primaryButton and secondary_button to secondaryButton; the
        // argument order must match the constructor's parameters.
        return new DualButtonCardBinding((ConstraintLayout) r, Views.find(r, R.id.primary_button), Views.find(r, R.id.secondary_button), Views.find(r, R.id.hero_icon), Views.find(r, R.id.message_text));
    }
}

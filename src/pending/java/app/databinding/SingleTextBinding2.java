package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout whose only child view is a single message text.
 */
public final class SingleTextBinding2 implements a {

    public final ConstraintLayout root;

    public final TextView messageText;

    public SingleTextBinding2(
            ConstraintLayout root,
            TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public View a() {
        // Returns the root given to the constructor.
        return root;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a progress bar with a message text. Every view passed in is stored.
 */
public final class ProgressTextBinding implements a {

    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public ProgressTextBinding(
            ConstraintLayout root,
            ProgressBar progressBar,
            TextView messageText) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    public View a() {
        // Returns the constructor's root view.
        return root;
    }
}

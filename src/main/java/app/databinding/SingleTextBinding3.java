/*
 * Wraps a ConstraintLayout root that contains a text view; the constructor takes the text view but
 * stores only the root, so the text is reached through getRoot alone.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public SingleTextBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

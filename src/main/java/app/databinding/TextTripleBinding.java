/*
 * Binds the text_triple layout. inflate builds it, optionally attaches it to parent, finds three
 * texts and a divider through Views.find, and stores all four with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TextTripleBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    public TextTripleBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            View divider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** A device list row (text_triple). */
    public static TextTripleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params at this point.
        View root = inflater.inflate(R.layout.text_triple, parent, false);
        // A null parent with attachToParent true throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run in argument order: title_text, subtitle_text, value_text, divider. The root
        // must be a ConstraintLayout or the cast throws ClassCastException.
        return new TextTripleBinding((ConstraintLayout) root, Views.find(root, R.id.title_text),
                Views.find(root, R.id.subtitle_text), Views.find(root, R.id.value_text), Views.find(root, R.id.divider));
    }
}

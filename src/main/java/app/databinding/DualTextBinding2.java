/*
 * Binds the dual_text2 layout. inflate builds the tree and looks up the title, subtitle and
 * content label texts, and the constructor keeps the root and the first two.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class DualTextBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public DualTextBinding2(ConstraintLayout root,
                            TextView titleText,
                            TextView subtitleText,
                            TextView contentLabel) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DualTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; the next line does any attaching.
        View root = inflater.inflate(R.layout.dual_text2, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        // Lookups are not checked, so an absent id leaves the matching field null instead of
        // throwing.
        return new DualTextBinding2((ConstraintLayout) root, root.findViewById(R.id.title_text),
            root.findViewById(R.id.subtitle_text), root.findViewById(R.id.content_label));
    }
}

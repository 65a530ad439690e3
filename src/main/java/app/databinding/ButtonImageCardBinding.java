/*
 * Wraps the inflated button_image_card layout so callers reach its button and title bar as fields
 * instead of repeated lookups. inflate builds the view tree, looks each child up by id and hands
 * the views to the constructor, which keeps the root, the button and the title bar binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ButtonImageCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public ButtonImageCardBinding(
            ConstraintLayout root,
            Button actionButton,
            ImageView calendarIcon,
            TitleBarBinding contentInclude,
            TextView tvContent,
            TextView tvNum) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentInclude = contentInclude;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The feedback-sent card (button_image_card.xml); the button is btn_done. */
    @NonNull
    public static ButtonImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container; the caller adds getRoot() where needed.
        View r = inflater.inflate(R.layout.button_image_card, null, false);
        // findViewById results are not checked, so an absent btn_done leaves actionButton null;
        // the root must be a ConstraintLayout or the cast throws ClassCastException.
        return new ButtonImageCardBinding((ConstraintLayout) r, r.findViewById(R.id.btn_done), r.findViewById(R.id.calendar_icon),
                TitleBarBinding.bind(r.findViewById(R.id.content_include)), r.findViewById(R.id.tv_content), r.findViewById(R.id.tv_num));
    }
}

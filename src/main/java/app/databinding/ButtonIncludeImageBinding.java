/*
 * Binds the button_include_image layout. inflate builds the tree and looks up two buttons, an
 * icon, the title bar include and the message text; the constructor keeps the root, both buttons
 * and the title bar for callers.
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

public final class ButtonIncludeImageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TitleBarBinding contentInclude;

    public ButtonIncludeImageBinding(
            ConstraintLayout root,
            Button primaryButton,
            Button secondaryButton,
            ImageView heroIcon,
            TitleBarBinding contentInclude,
            TextView primaryText,
            TextView secondaryText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentInclude = contentInclude;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ButtonIncludeImageBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the returned root is detached and has no container layout
        // params.
        View r = inflater.inflate(R.layout.button_include_image, null, false);
        // primaryButton comes from btn_next and secondaryButton from btn_other, each found through
        // Views.find; the title bar is bound from the content_include view.
        return new ButtonIncludeImageBinding((ConstraintLayout) r, Views.find(r, R.id.btn_next), Views.find(r, R.id.btn_other), Views.find(r, R.id.hero_icon),
                TitleBarBinding.bind(r.findViewById(R.id.content_include)), Views.find(r, R.id.message_text), Views.find(r, R.id.message_text));
    }
}

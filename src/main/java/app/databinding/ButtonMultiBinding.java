/*
 * Holds a layout with one action button, two icons, a title bar include, several number texts and
 * two dividers. It is built only through the constructor by callers that already found the views,
 * and afterwards root, actionButton, contentInclude and divider are its fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonMultiBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public final View divider;

    /**
     * Argument order must match the declaration: divider is the fourteenth argument and dividerTwo
     * the last, so swapping them changes which view the divider field holds.
     */
    public ButtonMultiBinding(
            ConstraintLayout root,
            Button actionButton,
            ImageView imageClose,
            ImageView imageLog,
            TitleBarBinding contentInclude,
            TextView tvLog,
            TextView tvNum,
            TextView tvNum3,
            TextView tvNum4,
            TextView tvNum5,
            TextView tvNum6,
            TextView tvNum7,
            TextView tvNum8,
            View divider,
            View dividerTwo) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentInclude = contentInclude;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

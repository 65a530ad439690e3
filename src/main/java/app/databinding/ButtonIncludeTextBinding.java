/*
 * Binds button_include_text. inflate builds the tree and fetches the button, the include_title
 * title bar and tv_content through find, which hands each lookup to
 * FragmentPlanConfirmBinding.find. The constructor keeps the root, the button and the title bar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonIncludeTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public ButtonIncludeTextBinding(
            ConstraintLayout root,
            Button actionButton,
            TitleBarBinding contentInclude,
            TextView descriptionText,
            TextView footnoteText,
            View dividerTop) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentInclude = contentInclude;
    }

    public static ButtonIncludeTextBinding inflate(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.belveza.box.R.layout.button_include_text, null, false);
        // btn_inter becomes actionButton and include_title feeds the title bar; the last two
        // arguments are null.
        return new ButtonIncludeTextBinding((ConstraintLayout) root, find(root, com.belveza.box.R.id.btn_inter),
                TitleBarBinding.bind(find(root, com.belveza.box.R.id.include_title)), find(root, com.belveza.box.R.id.tv_content), null, null);
    }

    /**
     * Generic, so the result takes the type the call site expects, such as Button for btn_inter,
     * without a cast.
     */
    private static <V extends View> V find(View root, int id) {
        return FragmentPlanConfirmBinding.find(root, id);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

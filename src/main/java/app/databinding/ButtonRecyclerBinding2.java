/*
 * Binds button_recycler2. inflate builds the tree and looks up a confirm button, the include_title
 * title bar, a RecyclerView and an empty-state text, all through find, which hands off to
 * FragmentPlanConfirmBinding.find. The constructor keeps the root and these four.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final Button actionButton;

    public final TitleBarBinding contentInclude;

    public final RecyclerView listView;

    public final TextView emptyText;

    public ButtonRecyclerBinding2(
            ConstraintLayout root,
            Button actionButton,
            TitleBarBinding contentInclude,
            RecyclerView listView,
            TextView emptyText,
            TextView tvContent,
            View divider) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentInclude = contentInclude;
        this.listView = listView;
        this.emptyText = emptyText;
    }

    public static ButtonRecyclerBinding2 inflate(android.view.LayoutInflater inflater) {
        // Inflated without a parent, so the root stays detached until the caller adds it.
        View root = inflater.inflate(com.belveza.box.R.layout.button_recycler2, null, false);
        // btn_confirm becomes actionButton, recycler_view becomes listView and tv_empty becomes
        // emptyText; the last two arguments are null.
        return new ButtonRecyclerBinding2((ConstraintLayout) root, find(root, com.belveza.box.R.id.btn_confirm),
                TitleBarBinding.bind(find(root, com.belveza.box.R.id.include_title)), find(root, com.belveza.box.R.id.recycler_view),
                find(root, com.belveza.box.R.id.tv_empty), null, null);
    }

    private static <V extends View> V find(View root, int id) {
        return FragmentPlanConfirmBinding.find(root, id);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

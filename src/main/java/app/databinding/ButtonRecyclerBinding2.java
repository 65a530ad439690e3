package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a button, an included title bar, a list and an empty-state text. The content text and
 * divider are accepted but not stored.
 */
public final class ButtonRecyclerBinding2 implements a {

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
        // The empty text is stored next to the list, so callers can switch between the two views.
        this.emptyText = emptyText;
    }

    @Override
    public View a() {
        // Returns the root given to the constructor.
        return root;
    }
}

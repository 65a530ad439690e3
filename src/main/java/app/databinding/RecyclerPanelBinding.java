package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a panel with an included header bar and a list. Every argument is stored.
 */
public final class RecyclerPanelBinding implements a {

    public final ConstraintLayout root;

    public final HeaderBarBinding headerInclude;

    public final RecyclerView listView;

    public RecyclerPanelBinding(
            ConstraintLayout root,
            HeaderBarBinding headerInclude,
            RecyclerView listView) {
        this.root = root;
        // The header is kept as its own binding, so its child views are reached through
        // headerInclude.
        this.headerInclude = headerInclude;
        this.listView = listView;
    }

    @Override
    public View a() {
        return root;
    }
}

package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an included title bar and a list. Both are stored together with the root.
 */
public final class IncludeRecyclerBinding implements a {

    public final ConstraintLayout root;

    public final TitleBarBinding contentInclude;

    public final RecyclerView listView;

    public IncludeRecyclerBinding(ConstraintLayout root,
                                  TitleBarBinding contentInclude,
                                  RecyclerView listView) {
        this.root = root;
        // The include is kept as its own binding, so its views are reached through contentInclude.
        this.contentInclude = contentInclude;
        this.listView = listView;
    }

    @Override
    public View a() {
        return root;
    }
}

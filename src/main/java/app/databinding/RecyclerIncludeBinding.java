package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an included title bar above a list. Both are kept together with the root.
 */
public final class RecyclerIncludeBinding implements a {

    public final ConstraintLayout root;

    public final TitleBarBinding contentInclude;

    public final RecyclerView listView;

    public RecyclerIncludeBinding(ConstraintLayout root,
                                  TitleBarBinding contentInclude,
                                  RecyclerView listView) {
        this.root = root;
        // The title bar is kept as a nested binding, so its views are reached through
        // contentInclude.
        this.contentInclude = contentInclude;
        this.listView = listView;
    }

    @Override
    public View a() {
        return root;
    }
}

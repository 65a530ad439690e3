/*
 * Binds a title bar over a list. inflate builds the include_recycler tree, binds the title bar
 * from its content_include view and finds the list_view RecyclerView, and the constructor stores
 * both with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class IncludeRecyclerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TitleBarBinding contentInclude;

    public final RecyclerView listView;

    public IncludeRecyclerBinding(ConstraintLayout root,
                                  TitleBarBinding contentInclude,
                                  RecyclerView listView) {
        this.root = root;
        this.contentInclude = contentInclude;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** include_recycler: a title bar over a list. */
    public static IncludeRecyclerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root starts detached with no container layout params.
        View root = inflater.inflate(R.layout.include_recycler, null, false);
        // The list lookup is unchecked, so an absent list_view leaves listView null.
        return new IncludeRecyclerBinding((ConstraintLayout) root, TitleBarBinding.bind(root.findViewById(R.id.content_include)),
                root.findViewById(R.id.list_view));
    }
}

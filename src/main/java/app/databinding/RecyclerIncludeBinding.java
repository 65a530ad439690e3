/*
 * Binds the recycler_include layout. inflate builds the tree, binds the title bar and finds the
 * recycler_view list, and the constructor stores both with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class RecyclerIncludeBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TitleBarBinding contentInclude;

    public final RecyclerView listView;

    public RecyclerIncludeBinding(ConstraintLayout root,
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

    /** DeviceMessageListActivity's layout (recycler_include): back and the title over the list. */
    public static RecyclerIncludeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is detached until the caller adds it.
        View root = inflater.inflate(R.layout.recycler_include, null, false);
        // TitleBarBinding.bind receives the whole root, not a child include view; the list lookup
        // is unchecked and leaves listView null if recycler_view is absent.
        return new RecyclerIncludeBinding((ConstraintLayout) root, TitleBarBinding.bind(root), root.findViewById(R.id.recycler_view));
    }
}

/*
 * Binds the recycler_panel layout. inflate builds it, binds the header through TitleBarBinding2
 * and finds the recycler_view list; the constructor keeps the header binding and the list with the
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class RecyclerPanelBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TitleBarBinding2 headerInclude;

    public final RecyclerView listView;

    public RecyclerPanelBinding(
            ConstraintLayout root,
            TitleBarBinding2 headerInclude,
            RecyclerView listView) {
        this.root = root;
        this.headerInclude = headerInclude;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** DeviceMessageActivity's layout (recycler_panel): back, the title and its action (clear), over the list. */
    public static RecyclerPanelBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no container layout params and is not attached.
        View root = inflater.inflate(R.layout.recycler_panel, null, false);
        // TitleBarBinding2.bind receives the whole root; an absent recycler_view leaves listView
        // null because the lookup is unchecked.
        return new RecyclerPanelBinding((ConstraintLayout) root, TitleBarBinding2.bind(root), root.findViewById(R.id.recycler_view));
    }
}

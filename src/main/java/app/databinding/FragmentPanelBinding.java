package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Wrapper binding for layouts that consist solely of a {@link FragmentContainerView} root.
 */
public final class FragmentPanelBinding implements ViewBinding {

    /**
     * Holds a layout whose root is the fragment container itself.
     */
    public final FragmentContainerView root;

    public FragmentPanelBinding(FragmentContainerView root,
                                FragmentContainerView FragmentContainerView) {
        // The second container argument is not stored, so root is the only reachable view.
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The nav host (fragment_panel.xml) is the whole layout. */
    @NonNull
    public static FragmentPanelBinding inflate(@NonNull LayoutInflater inflater) {
        FragmentContainerView root = (FragmentContainerView) inflater.inflate(R.layout.fragment_panel, null, false);
        return new FragmentPanelBinding(root, root);
    }
}

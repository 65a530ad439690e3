package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wrapper binding for simple layouts that expose a single {@link FragmentContainerView} root.
 */
public final class FragmentFrameBinding implements ViewBinding {

    /**
     * Holds a layout whose root is the fragment container itself.
     */
    public final FragmentContainerView root;

    public FragmentFrameBinding(FragmentContainerView root,
                            FragmentContainerView FragmentContainerView) {
        // The second container argument is not stored, so root is the only reachable view.
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

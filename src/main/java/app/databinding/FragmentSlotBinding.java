package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wrapper binding for layouts that only expose a single {@link FragmentContainerView} as the screen root.
 */
public final class FragmentSlotBinding implements ViewBinding {

    /**
     * Holds a layout whose root is the fragment container itself.
     */
    public final FragmentContainerView root;

    public FragmentSlotBinding(FragmentContainerView root,
                               FragmentContainerView FragmentContainerView) {
        // The second container argument is not stored, so root is the only reachable view.
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

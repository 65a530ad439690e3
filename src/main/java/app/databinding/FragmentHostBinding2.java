package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * Minimal wrapper binding that exposes the fragment {@link FragmentContainerView} as its root view.
 */
public final class FragmentHostBinding2 implements ViewBinding {

    /**
     * The root is the only view this binding exposes.
     */
    public final FragmentContainerView root;

    public FragmentHostBinding2(
            FragmentContainerView root,
            FragmentContainerView fragmentContainerView) {
        // The second container argument is accepted but not stored, so callers reach the container
        // only through root.
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

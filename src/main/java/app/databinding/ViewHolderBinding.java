package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Wrapper binding for simple item views that expose their root directly.
 */
public final class ViewHolderBinding implements ViewBinding {

    /**
     * The root may be any View, since no layout type is required.
     */
    public final View root;

    public ViewHolderBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        // Returns the view passed to the constructor.
        return root;
    }
}

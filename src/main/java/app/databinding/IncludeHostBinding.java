/*
 * Pairs a ConstraintLayout root with the title bar binding of its included header; callers build
 * both and pass them in, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeHostBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TitleBarBinding contentInclude;

    public IncludeHostBinding(ConstraintLayout root, TitleBarBinding contentInclude) {
        this.root = root;
        this.contentInclude = contentInclude;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Holds a card of two header texts and five views, built only through the constructor. Of these,
 * the header, divider and footer views are stored as fields, alongside the root that getRoot
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeSlotCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View header;

    public final View divider;

    public final View footer;

    public ThreeSlotCardBinding(
            ConstraintLayout root,
            TextView headerPrimary,
            TextView headerSecondary,
            View header,
            View headerDivider,
            View bodyContainer,
            View divider,
            View footer) {
        this.root = root;
        this.header = header;
        this.divider = divider;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

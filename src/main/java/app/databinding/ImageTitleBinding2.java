/*
 * Holds a row of an icon, a title and a subtitle under a ConstraintLayout root. It has no inflate
 * or bind, so callers find the views themselves and pass them in; every argument becomes a field
 * and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTitleBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public ImageTitleBinding2(ConstraintLayout root,
                              ImageView iconImage,
                              TextView titleText,
                              TextView subtitleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Holds a row of an icon, two texts and a divider, built only through the constructor. The second
 * text argument, bodyText, is stored as subtitleText, so callers read it under that name; the
 * divider is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextDividerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public ImageTextDividerBinding(
            ConstraintLayout root,
            ImageView iconImage,
            TextView titleText,
            TextView bodyText,
            View dividerView) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = bodyText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

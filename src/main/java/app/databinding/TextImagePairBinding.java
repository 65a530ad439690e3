/*
 * Holds a row of two texts and two images under a ConstraintLayout root, built only through the
 * constructor. The title, subtitle and first image become fields; secondaryIcon is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextImagePairBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public TextImagePairBinding(ConstraintLayout root,
                                TextView titleText,
                                TextView subtitleText,
                                ImageView iconImage,
                                ImageView secondaryIcon) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

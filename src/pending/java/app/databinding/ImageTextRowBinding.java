package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a row with an icon and text views. Only the title and value texts are stored; the body and
 * trailing texts are not.
 */
public final class ImageTextRowBinding implements a {

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView valueText;

    public ImageTextRowBinding(
            ConstraintLayout root,
            ImageView iconImage,
            TextView titleText,
            TextView bodyText,
            TextView valueText,
            TextView trailingText) {
        // Every field is set once here and is final, so the views cannot be swapped later.
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public View a() {
        return root;
    }
}

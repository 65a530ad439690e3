/*
 * Wraps an inflated item_my_message row. bind finds the icon, three texts and the divider through
 * Views.find, and the constructor stores all five with the root, so every argument becomes a
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ImageTextDetailBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    public ImageTextDetailBinding(
            ConstraintLayout root,
            ImageView iconImage,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            View divider) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds a row of item_my_message: icon_image, title_text, subtitle_text, value_text and the divider (the unread dot). */
    public static ImageTextDetailBinding bind(View view) {
        // Lookups are evaluated left to right in argument order; the root must be a
        // ConstraintLayout or the cast throws ClassCastException.
        return new ImageTextDetailBinding((ConstraintLayout) view, Views.find(view, R.id.icon_image), Views.find(view, R.id.title_text),
                Views.find(view, R.id.subtitle_text), Views.find(view, R.id.value_text), Views.find(view, R.id.divider));
    }
}

/*
 * Wraps an inflated item_device_message row. bind looks up four texts and three views by id and
 * passes null for the three icon arguments. The constructor stores the texts and views with the
 * root under different field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ImageTextGroupBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    public ImageTextGroupBinding(
            ConstraintLayout root,
            ImageView leadingIcon,
            ImageView actionIcon,
            ImageView trailingIcon,
            TextView primaryText,
            TextView secondaryText,
            TextView tertiaryText,
            TextView footnoteText,
            View dividerBottom,
            View flagView,
            View dividerTop) {
        this.root = root;
        // Names change on store: primaryText becomes titleText, secondaryText becomes
        // subtitleText, tertiaryText becomes valueText and footnoteText becomes captionText;
        // dividerBottom, flagView and dividerTop become dividerOne, dividerTwo and dividerThree.
        this.titleText = primaryText;
        this.subtitleText = secondaryText;
        this.valueText = tertiaryText;
        this.captionText = footnoteText;
        this.dividerOne = dividerBottom;
        this.dividerTwo = flagView;
        this.dividerThree = dividerTop;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** A box's row in the reminder overview (item_device_message): its name and its three counts, each tappable. */
    public static ImageTextGroupBinding bind(View v) {
        // Because of that renaming, divider_one enters as dividerBottom and ends up in dividerOne;
        // lookups are unchecked, so an absent id yields a null field.
        return new ImageTextGroupBinding((ConstraintLayout) v, null, null, null, v.findViewById(R.id.title_text),
                v.findViewById(R.id.subtitle_text), v.findViewById(R.id.value_text), v.findViewById(R.id.caption_text),
                v.findViewById(R.id.divider_one), v.findViewById(R.id.divider_two), v.findViewById(R.id.divider_three));
    }
}

/*
 * Binds the image_text_row layout. inflate builds it, optionally adds it to a parent and looks up
 * an icon and four texts; the constructor keeps the root, the icon, the title text and the value
 * text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ImageTextRowBinding implements ViewBinding {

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
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params; the next line does any attaching.
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        // parent must be non-null if attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // Lookups are unchecked: an absent icon_image, title_text or value_text leaves that field
        // null. value_text is the fourth argument, matching the valueText parameter.
        return new ImageTextRowBinding((ConstraintLayout) root, root.findViewById(R.id.icon_image),
            root.findViewById(R.id.title_text), root.findViewById(R.id.body_text), root.findViewById(R.id.value_text),
            root.findViewById(R.id.trailing_text));
    }
}

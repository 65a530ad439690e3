/*
 * Wraps an already inflated row so its two texts are fields: bind looks them up and the
 * constructor stores them with the root.
 */
package app.databinding;

import com.belveza.box.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualTextPairBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public DualTextPairBinding(ConstraintLayout root,
                               TextView titleText,
                               TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** A row of item_device_list: the signal (tv_signal) and the box's name (tv_name). */
    public static DualTextPairBinding bind(View rootView) {
        // findViewById results are stored unchecked, so a missing tv_signal or tv_name leaves
        // titleText or subtitleText null; the row's root must be a ConstraintLayout.
        return new DualTextPairBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tv_signal), rootView.findViewById(R.id.tv_name));
    }
}

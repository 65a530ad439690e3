/*
 * Wraps an inflated item_my_trend row. bind finds three texts and dv_shape through Views.find, and
 * the constructor stores them under two sets of names. As a result titleText and t1tv,
 * subtitleText and t2tv, valueText and t3tv, and divider and dvShape are the same objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TextTripleDividerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final View divider;

    /** The same views under the names TrendAdapter reads (title, points, time; the picture). */
    public final TextView t1tv, t2tv, t3tv;
    public final ImageView dvShape;

    public TextTripleDividerBinding(
            ConstraintLayout root,
            TextView titleText,
            TextView subtitleText,
            TextView valueText,
            View divider,
            View dividerLeading) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
        this.t1tv = titleText;
        this.t2tv = subtitleText;
        this.t3tv = valueText;
        // The divider argument must be an ImageView or this cast throws ClassCastException; a null
        // divider passes the cast and leaves dvShape null.
        this.dvShape = (ImageView) divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds a row of item_my_trend: the texts t1tv .. t3tv and the picture dv_shape. */
    public static TextTripleDividerBinding bind(View view) {
        // dv_shape is passed as divider and so also becomes dvShape; the last argument,
        // dividerLeading, is null.
        return new TextTripleDividerBinding((ConstraintLayout) view, Views.find(view, R.id.t1tv), Views.find(view, R.id.t2tv),
                Views.find(view, R.id.t3tv), Views.find(view, R.id.dv_shape), null);
    }
}

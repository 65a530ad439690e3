/*
 * Wraps an inflated item_my_message_info row. bind fetches six texts in a loop through Views.find
 * and passes them to the constructor at their matching positions. It passes null for the label
 * texts, the auxiliary text and the three lines, and the root and the six texts become fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class SixTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView sixthText;

    public SixTextBinding(
            ConstraintLayout root,
            TextView firstText,
            TextView secondText,
            TextView firstLabelText,
            TextView secondLabelText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText,
            TextView sixthText,
            TextView qualityAuxiliary,
            View line1,
            View line2,
            View line3) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds a row of item_my_message_info: the texts first_text .. sixth_text. */
    public static SixTextBinding bind(View view) {
        TextView[] texts = new TextView[6];
        // ids and texts are index-aligned, with ids[i] filling texts[i], so adding an id needs a
        // larger array too.
        int[] ids = {R.id.first_text, R.id.second_text, R.id.third_text, R.id.fourth_text, R.id.fifth_text, R.id.sixth_text};
        // Lookups run in ids order, so the first failing id is the first one Views.find sees.
        for (int i = 0; i < ids.length; i++) texts[i] = Views.find(view, ids[i]);
        // The slots are not consecutive: texts[0] and texts[1] fill firstText and secondText, two
        // nulls fill the label parameters, then texts[2] to texts[5] fill thirdText to sixthText.
        return new SixTextBinding((ConstraintLayout) view, texts[0], texts[1], null, null, texts[2], texts[3], texts[4],
                texts[5], null, null, null, null);
    }
}

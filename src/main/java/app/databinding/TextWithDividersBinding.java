package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class TextWithDividersBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    // The names TopTeaAdapter (ItemTopTeaBinding) and TextClickListener use: the tea's name (titleText, textView),
    // the remove mark shown while managing (viewFlag) and the view that takes the tap on it (secondDivider).
    @NonNull
    public final TextView titleText, textView;

    @NonNull
    public final View viewFlag, secondDivider;

    /**
     * The parameter textView is stored under the field name tvText, and this is the only place
     * where that mapping happens.
     */
    public TextWithDividersBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView textView, @NonNull View divider1,
                                   @NonNull View divider2) {
        this.rootView = rootView;
        this.tvText = textView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.titleText = this.textView = textView;
        this.viewFlag = divider1;
        this.secondDivider = divider2;
    }

    @NonNull
    public static TextWithDividersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_with_dividers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Layout text_with_dividers: the name and the remove mark, which is both the flag and what is tapped. */
    @NonNull
    public static TextWithDividersBinding bind(@NonNull View root) {
        View flag = ViewCompat.requireViewById(root, R.id.view_flag);
        return new TextWithDividersBinding((ConstraintLayout) root, ViewCompat.requireViewById(root, R.id.tv_text), flag, flag);
    }

    /**
     * Returns the ConstraintLayout passed in as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

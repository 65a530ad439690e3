package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds a title layout with one text view (layout item_tea_name_title). It can be built through
 * inflate or bind.
 */
public final class TeaNameTitleBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView titleText;

    public TeaNameTitleBinding(
            ConstraintLayout root,
            TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    public static TeaNameTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to the parent and binds its required views.
     */
    public static TeaNameTitleBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching so the view can be added to the parent only when asked. If
        // attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.item_tea_name_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an inflated item_tea_name_title view.
     */
    public static TeaNameTitleBinding bind(View view) {
        // The text view is looked up under the tv_content id.
        TextView titleText = view.findViewById(R.id.tv_content);
        // A missing view fails here with its resource name, rather than later as a null field.
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.tv_content));
        }
        // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
        // thrown.
        return new TeaNameTitleBinding((ConstraintLayout) view, titleText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Binds one item_plan_calendar cell with checked lookups. Both inflate overloads end in bind,
 * which finds the date text, week text, content container and flag view in that order. It throws
 * through missingViewError at the first absent view; otherwise all four views and the root become
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class PlanCalendarBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView dateText;

    public final TextView weekText;

    public final View contentContainer;

    public final View flagView;

    public PlanCalendarBinding(
            ConstraintLayout root,
            TextView dateText,
            TextView weekText,
            View contentContainer,
            View flagView) {
        this.root = root;
        this.dateText = dateText;
        this.weekText = weekText;
        this.contentContainer = contentContainer;
        this.flagView = flagView;
    }

    public static PlanCalendarBinding inflate(LayoutInflater inflater) {
        // Detached inflate, for callers that attach the root themselves.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to the parent and binds its required views.
     */
    public static PlanCalendarBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent without attaching lets the inflater give the root the parent's layout
        // params.
        View view = inflater.inflate(R.layout.item_plan_calendar, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PlanCalendarBinding bind(View view) {
        // Checks run in field order, so only the first absent id is reported: if both tv_week and
        // view_flag are absent, the exception names tv_week.
        TextView dateText = view.findViewById(R.id.tv_date);
        if (dateText == null) {
            throw missingViewError(view, R.id.tv_date);
        }
        TextView weekText = view.findViewById(R.id.tv_week);
        if (weekText == null) {
            throw missingViewError(view, R.id.tv_week);
        }
        // view_content_container and view_flag are typed as plain View, so any view class
        // satisfies them.
        View contentContainer = view.findViewById(R.id.view_content_container);
        if (contentContainer == null) {
            throw missingViewError(view, R.id.view_content_container);
        }
        View flagView = view.findViewById(R.id.view_flag);
        if (flagView == null) {
            throw missingViewError(view, R.id.view_flag);
        }

        // The root cast throws ClassCastException unless the inflated root is a ConstraintLayout.
        return new PlanCalendarBinding(
                (ConstraintLayout) view,
                dateText,
                weekText,
                contentContainer,
                flagView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Returns the exception instead of throwing it so each call site can write throw, which lets
     * the compiler see that the branch ends there.
     */
    private static NullPointerException missingViewError(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

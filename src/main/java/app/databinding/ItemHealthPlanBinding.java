/*
 * Binds item_health_plan to its ConstraintLayout root and two TextViews for the plan's name and
 * date range. inflate creates the row and calls bind, and bind gets each child through the private
 * find helper. find does the lookup and turns a miss into an exception, so a binding from bind
 * never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * One plan row of the Plan tab's list (layout item_health_plan, used by PlanListAdapter): the plan
 * name and its date range.
 */
public final class ItemHealthPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    public ItemHealthPlanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                 @NonNull TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is not attached and the root's layout_ attributes have no
        // container to be read against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated against parent but unattached, so the call returns the row itself. Attaching is
        // left to the next step.
        View root = inflater.inflate(R.layout.item_health_plan, parent, false);
        // Needs a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every view by id, in the constructor's order, and throws NullPointerException naming
     * the first one missing.
     */
    @NonNull
    public static ItemHealthPlanBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException unless item_health_plan's root is a
        // ConstraintLayout, and it runs before either lookup.
        return new ItemHealthPlanBinding((ConstraintLayout) rootView, find(rootView, R.id.title_text),
                find(rootView, R.id.value_text));
    }

    /**
     * The generic return lets each call site receive its exact view type without writing a cast. V
     * is inferred from the constructor parameter, here TextView. A view of another class therefore
     * fails with ClassCastException in bind, not inside find.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            // Turns the int id into its resource name, one ending in id/title_text or
            // id/value_text, so the message names the view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}

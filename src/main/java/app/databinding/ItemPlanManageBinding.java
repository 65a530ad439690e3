/*
 * Inflates item_plan_manage and gathers its eight children in the private constructor with find:
 * five TextViews, the separator, the custom ProgressBar and a ConstraintLayout Group. The adapter
 * then updates the row through these fields and never searches it again. inflate is the only way
 * to build one.
 */
package app.databinding;

import static app.databinding.FragmentPlanConfirmBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.view.ProgressBar;

/**
 * One plan in plan manage (layout item_plan_manage, ManagePlanAdapter): name (fifthText), tea (firstText), dates
 * (secondText), the selection mark (separator), progress, days to the start (group, thirdText), done (fourthText).
 */
public final class ItemPlanManageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView firstText, secondText, thirdText, fourthText, fifthText;
    @NonNull public final View separator;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final Group group;

    private ItemPlanManageBinding(View root) {
        // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails
        // first, with ClassCastException.
        rootView = (ConstraintLayout) root;
        firstText = find(root, R.id.first_text);
        secondText = find(root, R.id.second_text);
        thirdText = find(root, R.id.third_text);
        fourthText = find(root, R.id.fourth_text);
        fifthText = find(root, R.id.fifth_text);
        // separator is held as a plain View, so any view type under that id fits.
        separator = find(root, R.id.separator);
        // This is the app's own ProgressBar class, not the android.widget one, so the layout must
        // use that class under progress_bar.
        progressBar = find(root, R.id.progress_bar);
        // A ConstraintLayout Group applies its visibility to every view it references, so one call
        // shows or hides that whole set.
        group = find(root, R.id.group);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanManageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view this row. A true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_plan_manage, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemPlanManageBinding(root);
    }
}

/*
 * Binds fragment_plan_detail by resolving every view in the private constructor with the find
 * helper from FragmentPlanConfirmBinding, so a missing id throws NullPointerException naming it.
 * bind is the only way in, and the caller must pass an already inflated root whose top view is a
 * LinearLayout. The title bar is located as a view and wrapped by TitleBarBinding.bind. The three
 * Group fields come from ConstraintLayout, and because a Group is itself a View, find can return
 * it like any other view.
 */
package app.databinding;

import static app.databinding.FragmentPlanConfirmBinding.find;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * A plan's detail (layout fragment_plan_detail, PlanDetailFragment and its observers): the date strip is read as both
 * recyclerViewCalendar and recyclerView, the month as tvMonth and monthText.
 */
public final class FragmentPlanDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding includeTitle;
    @NonNull public final TextView tvDrinkName, tvCycle, tvCompleted, tvMonth, monthText;
    @NonNull public final RecyclerView recyclerViewCalendar, recyclerView;
    @NonNull public final View viewDrinkContainer, viewWaterContainer, viewPhysiqueContainer;
    @NonNull public final TextView tvDrinkCount, tvDrinkStatus, tvMoistureStatus, tvConstitutionCount, tvConstitutionStatus;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references, so hiding one hides
     * its whole section at once.
     */
    @NonNull public final Group groupDrink, groupWater, groupPhysique;
    @NonNull public final Button btnDelete;

    private FragmentPlanDetailBinding(View root) {
        rootView = (LinearLayout) root;
        includeTitle = TitleBarBinding.bind(find(root, R.id.include_title));
        tvDrinkName = find(root, R.id.tv_drink_name);
        tvCycle = find(root, R.id.tv_cycle);
        tvCompleted = find(root, R.id.tv_completed);
        // One TextView is stored under both names, so text set through either lands on the same
        // view.
        tvMonth = monthText = find(root, R.id.tv_month);
        recyclerViewCalendar = recyclerView = find(root, R.id.recycler_view_calendar);
        viewDrinkContainer = find(root, R.id.view_drink_container);
        viewWaterContainer = find(root, R.id.view_water_container);
        viewPhysiqueContainer = find(root, R.id.view_physique_container);
        tvDrinkCount = find(root, R.id.tv_drink_count);
        tvDrinkStatus = find(root, R.id.tv_drink_status);
        tvMoistureStatus = find(root, R.id.tv_moisture_status);
        tvConstitutionCount = find(root, R.id.tv_constitution_count);
        tvConstitutionStatus = find(root, R.id.tv_constitution_status);
        groupDrink = find(root, R.id.group_drink);
        groupWater = find(root, R.id.group_water);
        groupPhysique = find(root, R.id.group_physique);
        btnDelete = find(root, R.id.btn_delete);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes no LayoutInflater; the caller inflates fragment_plan_detail itself and passes the root
     * in.
     */
    @NonNull
    public static FragmentPlanDetailBinding bind(@NonNull View root) {
        return new FragmentPlanDetailBinding(root);
    }
}

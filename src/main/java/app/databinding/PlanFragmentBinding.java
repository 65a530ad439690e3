/*
 * Binds the plan_fragment layout to a ConstraintLayout root and fifteen views: four Groups, two
 * RecyclerViews, five TextViews and four plain Views. bind passes one find call per view straight
 * into the constructor. The first lookup that fails throws NullPointerException, and when all
 * succeed the result is a binding with no null field. inflate creates the view tree and passes it
 * to bind. getRoot returns the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The Plan tab (layout plan_fragment, used by PlanFragment and its observers): month and manage
 * texts, the date strip, the day's drink, physique and water entries with their groups, the
 * no-plan text and the plan list.
 */
public final class PlanFragmentBinding implements ViewBinding {
    /**
     * Taken from the view given to bind by a cast. A root that is not a ConstraintLayout fails
     * before any view is looked up.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group groupBackNow;
    @NonNull
    public final Group groupDrink;
    @NonNull
    public final Group groupPhysique;
    @NonNull
    public final Group groupWater;
    @NonNull
    public final RecyclerView recyclerViewCalendar;
    @NonNull
    public final RecyclerView recyclerViewRecommend;
    @NonNull
    public final TextView tvConstitution;
    @NonNull
    public final TextView tvDrinkWater;
    @NonNull
    public final TextView tvManage;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvNoPlan;
    @NonNull
    public final View viewBackNow;
    @NonNull
    public final View viewDrinkContainer;
    @NonNull
    public final View viewPhysiqueContainer;
    @NonNull
    public final View viewWaterContainer;

    /**
     * Parameters are grouped by view class, not by their position on screen. bind must supply them
     * in exactly this order, since several of them share a type and the compiler cannot catch a
     * swap.
     */
    public PlanFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBackNow,
                               @NonNull Group groupDrink, @NonNull Group groupPhysique, @NonNull Group groupWater,
                               @NonNull RecyclerView recyclerViewCalendar, @NonNull RecyclerView recyclerViewRecommend,
                               @NonNull TextView tvConstitution, @NonNull TextView tvDrinkWater,
                               @NonNull TextView tvManage, @NonNull TextView tvMonth, @NonNull TextView tvNoPlan,
                               @NonNull View viewBackNow, @NonNull View viewDrinkContainer,
                               @NonNull View viewPhysiqueContainer, @NonNull View viewWaterContainer) {
        this.rootView = rootView;
        this.groupBackNow = groupBackNow;
        this.groupDrink = groupDrink;
        this.groupPhysique = groupPhysique;
        this.groupWater = groupWater;
        this.recyclerViewCalendar = recyclerViewCalendar;
        this.recyclerViewRecommend = recyclerViewRecommend;
        this.tvConstitution = tvConstitution;
        this.tvDrinkWater = tvDrinkWater;
        this.tvManage = tvManage;
        this.tvMonth = tvMonth;
        this.tvNoPlan = tvNoPlan;
        this.viewBackNow = viewBackNow;
        this.viewDrinkContainer = viewDrinkContainer;
        this.viewPhysiqueContainer = viewPhysiqueContainer;
        this.viewWaterContainer = viewWaterContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is used only for layout parameters. With attachToParent false, inflate
        // returns this layout's root rather than the parent, which bind needs to cast. If
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.plan_fragment, parent, false);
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
    public static PlanFragmentBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the root cast runs first and the ids are then
        // tried in constructor order. The first absent id throws from inside find. Example: if
        // tv_manage is absent, the four groups, both RecyclerViews, tv_constitution and
        // tv_drink_water are found, and then find throws naming tv_manage.
        return new PlanFragmentBinding((ConstraintLayout) rootView, find(rootView, R.id.group_back_now),
                find(rootView, R.id.group_drink), find(rootView, R.id.group_physique),
                find(rootView, R.id.group_water), find(rootView, R.id.recycler_view_calendar),
                find(rootView, R.id.recycler_view_recommend), find(rootView, R.id.tv_constitution),
                find(rootView, R.id.tv_drink_water), find(rootView, R.id.tv_manage),
                find(rootView, R.id.tv_month), find(rootView, R.id.tv_no_plan),
                find(rootView, R.id.view_back_now), find(rootView, R.id.view_drink_container),
                find(rootView, R.id.view_physique_container), find(rootView, R.id.view_water_container));
    }

    /**
     * V is inferred from the constructor parameter that each call fills, so one helper serves
     * Group, RecyclerView, TextView and View. Because of erasure, a view of the wrong class passes
     * through here and fails with ClassCastException back in bind.
     */
    private static <V extends View> V find(View rootView, int id) {
        // A null result means the id is not present under rootView. It stops construction
        // immediately, so no binding with a null field is ever built.
        V view = rootView.findViewById(id);
        if (view == null) {
            // The exception uses the full resource name of the id, not the integer, so the message
            // points at the layout entry.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}

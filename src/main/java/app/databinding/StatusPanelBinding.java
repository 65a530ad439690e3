/*
 * Binds the activity_main layout: a bottom bar group, a fragment container and four tabs, each
 * with a label, an underline and several container views. The inflate methods load the layout and
 * call bind, which looks up all twenty child views through find and passes them to the
 * constructor. The constructor keeps the group, the four underlines, the plan container and
 * viewWuyou.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class StatusPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under group_bottom; setting a ConstraintLayout Group's visibility applies to all the
     * views it references.
     */
    @NonNull
    public final Group groupBottom;

    /**
     * The four viewLine fields hold the views found under view_line_find, view_line_mine,
     * view_line_plan and view_line_setting, in that order.
     */
    @NonNull
    public final View viewLineFind;

    @NonNull
    public final View viewLineMine;

    @NonNull
    public final View viewLinePlan;

    @NonNull
    public final View viewLineSetting;

    /**
     * Found under view_plan_container, not view_plan; both are looked up, but only the container
     * is kept.
     */
    @NonNull
    public final View viewPlanContainer;

    /**
     * Found under view_wuyou, the last argument that bind passes.
     */
    @NonNull
    public final View viewWuyou;

    /**
     * Layout activity_main. Only groupBottom, the four viewLine* underlines, viewPlanContainer
     * and viewWuyou are stored. fragmentContainer, the four tv* labels and the other view*
     * parameters are dropped. The view parameters are interleaved, and all of them are plain
     * Views, so a change in order would compile without error and silently bind the wrong view.
     * Code that needs a dropped view must find it from rootView.
     */
    public StatusPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBottom,
                              @NonNull FragmentContainerView fragmentContainer, @NonNull TextView tvFind,
                              @NonNull TextView tvMine, @NonNull TextView tvPlan, @NonNull TextView tvSetting,
                              @NonNull View viewBottomContainer, @NonNull View viewFind, @NonNull View viewFindContainer,
                              @NonNull View viewLineFind, @NonNull View viewLineMine, @NonNull View viewLinePlan,
                              @NonNull View viewLineSetting, @NonNull View viewMine, @NonNull View viewMineContainer,
                              @NonNull View viewPlan, @NonNull View viewPlanContainer, @NonNull View viewSetting,
                              @NonNull View viewSettingContainer, @NonNull View viewWuyou) {
        this.rootView = rootView;
        this.groupBottom = groupBottom;
        this.viewLineFind = viewLineFind;
        this.viewLineMine = viewLineMine;
        this.viewLinePlan = viewLinePlan;
        this.viewLineSetting = viewLineSetting;
        this.viewPlanContainer = viewPlanContainer;
        this.viewWuyou = viewWuyou;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated detached; addView attaches the root only on request and needs a non-null parent
        // then.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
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
    public static StatusPanelBinding bind(@NonNull View rootView) {
        // nav_main fills the fragmentContainer parameter and is the only lookup cast to
        // FragmentContainerView, so a view of another class there fails with ClassCastException.
        // The twenty lookups run left to right, so if view_line_mine and view_wuyou are both
        // absent the exception names view_line_mine.
        return new StatusPanelBinding((ConstraintLayout) rootView, find(rootView, R.id.group_bottom),
                find(rootView, R.id.nav_main), find(rootView, R.id.tv_find), find(rootView, R.id.tv_mine),
                find(rootView, R.id.tv_plan), find(rootView, R.id.tv_setting),
                find(rootView, R.id.view_bottom_container), find(rootView, R.id.view_find),
                find(rootView, R.id.view_find_container), find(rootView, R.id.view_line_find),
                find(rootView, R.id.view_line_mine), find(rootView, R.id.view_line_plan),
                find(rootView, R.id.view_line_setting), find(rootView, R.id.view_mine),
                find(rootView, R.id.view_mine_container), find(rootView, R.id.view_plan),
                find(rootView, R.id.view_plan_container), find(rootView, R.id.view_setting),
                find(rootView, R.id.view_setting_container), find(rootView, R.id.view_wuyou));
    }

    /**
     * Generic, so each call site's parameter type decides the cast, and a view of the wrong class
     * fails with ClassCastException at that call rather than here.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}

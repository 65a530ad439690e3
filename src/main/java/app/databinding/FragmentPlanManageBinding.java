/*
 * Binds fragment_plan_manage, doing every lookup in the private constructor with
 * FragmentPlanConfirmBinding.find, so a missing id throws NullPointerException naming it. inflate
 * is the only entry point: it inflates without a parent and hands the root straight to the
 * constructor. There are three container views, each paired by name with a line view, next to the
 * plan list.
 */
package app.databinding;

import static app.databinding.FragmentPlanConfirmBinding.find;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Plan manage (layout fragment_plan_manage, PlanManageFragment and its observers): the list is read as both
 * recyclerViewPlan and recyclerView.
 */
public final class FragmentPlanManageBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final TitleBarBinding includeTitle;
    @NonNull public final ImageView imgSetting;
    @NonNull public final TextView tvDelete;
    @NonNull public final Button btnDelete;
    @NonNull public final View viewWorkingContainer, viewPrepareContainer, viewDoneContainer;
    @NonNull public final View viewLineWorking, viewLinePrepare, viewLineDone;
    @NonNull public final RecyclerView recyclerViewPlan, recyclerView;

    private FragmentPlanManageBinding(View root) {
        // The cast requires the layout's top view to be a LinearLayout; otherwise inflate fails
        // with ClassCastException.
        rootView = (LinearLayout) root;
        includeTitle = TitleBarBinding.bind(find(root, R.id.include_title));
        imgSetting = find(root, R.id.img_setting);
        tvDelete = find(root, R.id.tv_delete);
        btnDelete = find(root, R.id.btn_delete);
        viewWorkingContainer = find(root, R.id.view_working_container);
        viewPrepareContainer = find(root, R.id.view_prepare_container);
        viewDoneContainer = find(root, R.id.view_done_container);
        viewLineWorking = find(root, R.id.view_line_working);
        viewLinePrepare = find(root, R.id.view_line_prepare);
        viewLineDone = find(root, R.id.view_line_done);
        recyclerViewPlan = recyclerView = find(root, R.id.recycler_view_plan);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanManageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached and without layout params from a
        // container.
        return new FragmentPlanManageBinding(inflater.inflate(R.layout.fragment_plan_manage, (ViewGroup) null, false));
    }
}

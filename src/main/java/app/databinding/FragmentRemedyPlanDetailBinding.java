/*
 * Binds fragment_remedy_plan_detail by running findViewById for each view in the private
 * constructor and keeping each result as returned. inflate is the sole entry point: it inflates
 * without a parent and hands the root to the constructor, whose cast requires a LinearLayout top
 * view. Each of the three container rows pairs by name with a time TextView, and these are
 * followed by the remind list and the done button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** fragment_remedy_plan_detail (RemedyPlanDetailFragment): the water test, physique test and tea rows, the steps, done. */
public final class FragmentRemedyPlanDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TitleBarBinding includeTitle;
    @NonNull
    public final View viewAnalysisContainer, viewPhysiqueContainer, viewDrinkContainer;
    @NonNull
    public final TextView tvAnalysisTime, tvPhysiqueTime, tvDrinkTime;
    @NonNull
    public final RecyclerView recyclerViewRemind;
    @NonNull
    public final Button btnDone;

    private FragmentRemedyPlanDetailBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        // The included title bar is looked up as a view and then wrapped in its own
        // TitleBarBinding.
        includeTitle = TitleBarBinding.bind(root.findViewById(R.id.include_title));
        viewAnalysisContainer = root.findViewById(R.id.view_analysis_container);
        viewPhysiqueContainer = root.findViewById(R.id.view_physique_container);
        viewDrinkContainer = root.findViewById(R.id.view_drink_container);
        tvAnalysisTime = root.findViewById(R.id.tv_analysis_time);
        tvPhysiqueTime = root.findViewById(R.id.tv_physique_time);
        tvDrinkTime = root.findViewById(R.id.tv_drink_time);
        recyclerViewRemind = root.findViewById(R.id.recycler_view_remind);
        btnDone = root.findViewById(R.id.btn_done);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRemedyPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is unattached; the caller places it.
        return new FragmentRemedyPlanDetailBinding(inflater.inflate(R.layout.fragment_remedy_plan_detail, null, false));
    }
}

/*
 * The root and the recommend list's id go to TestReportBinding first. Each remaining view is then
 * found once by findViewById into a public final field, with the title bar wrapped as a
 * TitleBarBinding. Only inflate builds the binding, from fragment_test_report with no parent, and
 * getRoot returns the same root handed to the base.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TestReportBinding;
import app.databinding.TitleBarBinding;

import com.belveza.box.R;

/** fragment_test_report (TestReportFragment), under the other version's package the fragment imports. */
public final class FragmentTestReportBinding extends TestReportBinding {
    public final View root, viewBg, viewBody, viewDrinkContainer, viewFlagDrink, viewFlagScheme, viewSchemeContainer;
    public final TitleBarBinding includeTitle;
    /**
     * A ConstraintLayout Group: setting its visibility shows or hides all the views it references
     * together.
     */
    public final Group groupPhysique;
    public final LinearLayout llBottomContainer;
    public final RecyclerView recyclerViewMoisture, recyclerViewRecommend;
    public final TextView tvDrink, tvName, tvNotice, tvReportPhysique, tvReportWater, tvResult, tvScheme, tvTestRecord,
            tvTestTitle, tvUpdateDate;
    /** The schemes' tab (tv_scheme), as the item click reads it. */
    public final TextView schemeTab;

    private FragmentTestReportBinding(View root) {
        // This must come first in a Java constructor. The base is given the recommend list's id,
        // and the recyclerView field it holds is what recyclerViewRecommend takes below.
        super(root, R.id.recycler_view_recommend);
        this.root = root;
        includeTitle = TitleBarBinding.bind(root.findViewById(R.id.include_title));
        viewBg = root.findViewById(R.id.view_bg);
        viewBody = root.findViewById(R.id.view_body);
        viewDrinkContainer = root.findViewById(R.id.view_drink_container);
        viewFlagDrink = root.findViewById(R.id.view_flag_drink);
        viewFlagScheme = root.findViewById(R.id.view_flag_scheme);
        viewSchemeContainer = root.findViewById(R.id.view_scheme_container);
        groupPhysique = root.findViewById(R.id.group_physique);
        llBottomContainer = root.findViewById(R.id.ll_bottom_container);
        recyclerViewMoisture = root.findViewById(R.id.recycler_view_moisture);
        // Taken from the base's recyclerView field rather than found again; the base constructor
        // has already run with recycler_view_recommend.
        recyclerViewRecommend = recyclerView;
        tvDrink = root.findViewById(R.id.tv_drink);
        tvName = root.findViewById(R.id.tv_name);
        tvNotice = root.findViewById(R.id.tv_notice);
        tvReportPhysique = root.findViewById(R.id.tv_report_physique);
        tvReportWater = root.findViewById(R.id.tv_report_water);
        tvResult = root.findViewById(R.id.tv_result);
        tvScheme = root.findViewById(R.id.tv_scheme);
        tvTestRecord = root.findViewById(R.id.tv_test_record);
        tvTestTitle = root.findViewById(R.id.tv_test_title);
        tvUpdateDate = root.findViewById(R.id.tv_update_date);
        // Both fields hold the one tv_scheme view, so changes made through either name act on the
        // same TextView.
        schemeTab = tvScheme;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentTestReportBinding inflate(LayoutInflater inflater) {
        return new FragmentTestReportBinding(inflater.inflate(R.layout.fragment_test_report, null, false));
    }
}

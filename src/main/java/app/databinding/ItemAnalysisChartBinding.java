/*
 * Inflates one chart row of the analysis records and exposes its line chart and tab bar, the tabs
 * under two names sharing one TabLayout; the title text is looked up but not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ItemAnalysisChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TabLayout tabLayout;

  /** The tabs, under the name the records adapter reads. */
  @NonNull
  public final TabLayout tabLayoutType;

  public ItemAnalysisChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart0, @NonNull TabLayout tabLayout0,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart0;
    this.tabLayout = tabLayout0;
    this.tabLayoutType = tabLayout0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** item_analysis_chart: the records page's line chart of one index, with year/month/day tabs. */
  @NonNull
  public static ItemAnalysisChartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing parent with attach false lets the inflater build layout params from it while the
    // flag decides the addView below; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_analysis_chart, parent, false);
    if (attach) parent.addView(root);
    // No lookup is checked, so a layout missing line_chart or tab_layout_type yields a null field.
    return new ItemAnalysisChartBinding((ConstraintLayout) root, root.findViewById(R.id.line_chart),
        root.findViewById(R.id.tab_layout_type), root.findViewById(R.id.tv_title));
  }
}

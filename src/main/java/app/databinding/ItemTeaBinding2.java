/*
 * Inflates item_healthy_target_report_physique, a layout whose name differs from the class name.
 * It exposes the summary text, a LineChart and nine pairs of highest and lowest TextViews. inflate
 * is the only public entry: it builds the row unattached, adds it to parent if asked, and the
 * private constructor then runs all twenty-one lookups once within that row. Callers write scores
 * and chart data straight into these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.github.mikephil.charting.charts.LineChart;

/** The health target report's physique test row (ItemHealthyTargetReportPhysiqueBinding to the adapter, this to PlanItemClickListener): the constitution menu, the journal's chart, each score's highest and lowest. */
public final class ItemTeaBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  /** The menu's anchor (summary_view), which the row's click hands on. */
  @NonNull
  public final View itemContent;

  @NonNull
  public final TextView summaryView;

  /**
   * Typed as MPAndroidChart's LineChart, so callers can set data on it without a cast.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The metric fields come in Max/Min pairs numbered 1 to 9. The ids metricN_max and metricN_min
   * map to metricNMax and metricNMin, so a tenth score needs both an id pair in the layout and a
   * field pair here.
   */
  @NonNull
  public final TextView metric1Max;

  @NonNull
  public final TextView metric1Min;

  @NonNull
  public final TextView metric2Max;

  @NonNull
  public final TextView metric2Min;

  @NonNull
  public final TextView metric3Max;

  @NonNull
  public final TextView metric3Min;

  @NonNull
  public final TextView metric4Max;

  @NonNull
  public final TextView metric4Min;

  @NonNull
  public final TextView metric5Max;

  @NonNull
  public final TextView metric5Min;

  @NonNull
  public final TextView metric6Max;

  @NonNull
  public final TextView metric6Min;

  @NonNull
  public final TextView metric7Max;

  @NonNull
  public final TextView metric7Min;

  @NonNull
  public final TextView metric8Max;

  @NonNull
  public final TextView metric8Min;

  @NonNull
  public final TextView metric9Max;

  @NonNull
  public final TextView metric9Min;

  private ItemTeaBinding2(View root) {
    this.rootView = root;
    // itemContent and summaryView are the same view, found under summary_view and typed as View
    // and TextView. A change made through either one shows on the other.
    this.itemContent = root.findViewById(R.id.summary_view);
    this.summaryView = root.findViewById(R.id.summary_view);
    // Assignment order only fixes the order of the lookups; no field depends on one looked up
    // before it.
    this.lineChart = root.findViewById(R.id.line_chart);
    this.metric1Max = root.findViewById(R.id.metric1_max);
    this.metric1Min = root.findViewById(R.id.metric1_min);
    this.metric2Max = root.findViewById(R.id.metric2_max);
    this.metric2Min = root.findViewById(R.id.metric2_min);
    this.metric3Max = root.findViewById(R.id.metric3_max);
    this.metric3Min = root.findViewById(R.id.metric3_min);
    this.metric4Max = root.findViewById(R.id.metric4_max);
    this.metric4Min = root.findViewById(R.id.metric4_min);
    this.metric5Max = root.findViewById(R.id.metric5_max);
    this.metric5Min = root.findViewById(R.id.metric5_min);
    this.metric6Max = root.findViewById(R.id.metric6_max);
    this.metric6Min = root.findViewById(R.id.metric6_min);
    this.metric7Max = root.findViewById(R.id.metric7_max);
    this.metric7Min = root.findViewById(R.id.metric7_min);
    this.metric8Max = root.findViewById(R.id.metric8_max);
    this.metric8Min = root.findViewById(R.id.metric8_min);
    this.metric9Max = root.findViewById(R.id.metric9_max);
    this.metric9Min = root.findViewById(R.id.metric9_min);
  }

  @NonNull
  public static ItemTeaBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but unattached, so the returned view is the row. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_healthy_target_report_physique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemTeaBinding2(root);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

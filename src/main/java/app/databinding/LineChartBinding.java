/*
 * Binds a row holding a line chart and a label. inflate finds both, and the constructor keeps the
 * chart under two names and does not store the label.
 */
package app.databinding;

import android.view.View;
import com.belveza.box.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

public final class LineChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  /** The chart under the name the health target report's adapter reads. */
  @NonNull
  public final LineChart lineChart;

  public LineChartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.chart = chart;
    // lineChart is the chart object itself, so data set through either name is drawn in the same
    // chart.
    this.lineChart = chart;
  }

  /** Inflates line_chart (the health target report's row) and finds its views. */
  @NonNull
  public static LineChartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout sizing, and attachToParent decides whether the row is
    // added. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LineChartBinding((ConstraintLayout) root, root.findViewById(R.id.chart), root.findViewById(R.id.text_view));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Inflates the cup report layout and keeps its root and line chart; the title text is looked up
 * and passed in but not stored.
 */
package app.databinding;

import android.view.View;
import com.belveza.box.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;

public final class CupReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  public CupReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart0, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart0;
  }

  /** Inflates cup_report (the health target report's row) and finds its views. */
  @NonNull
  public static CupReportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent shape the root's layout params
    // while leaving the adding to the next step.
    View root = inflater.inflate(R.layout.cup_report, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new CupReportBinding((ConstraintLayout) root, root.findViewById(R.id.line_chart), root.findViewById(R.id.tv_title));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

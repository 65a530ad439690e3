package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Exposes only the LineChart; the TextView argument is discarded.
 */
public final class LineChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  /**
   * textView must be non-null yet is not stored, so nothing can reach it later.
   */
  public LineChartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

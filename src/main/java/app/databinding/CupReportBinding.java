package app.databinding;

import android.view.View;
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

  /**
   * Only the chart is kept; tvTitle is accepted but not stored.
   */
  public CupReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart0, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

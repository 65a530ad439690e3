package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.ScatterChart;

import androidx.viewbinding.ViewBinding;

public final class DrinkReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScatterChart scatterChart;

  /**
   * Only the scatter chart is kept; the four text views and three background views are accepted
   * but not stored.
   */
  public DrinkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScatterChart scatterChart0, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv101, @NonNull TextView tv11, @NonNull View viewBg9,
      @NonNull View viewBg11, @NonNull View viewBg12) {
    this.rootView = rootView;
    this.scatterChart = scatterChart0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

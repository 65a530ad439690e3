package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemAnalysisChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The chart and tab layout are kept; tvTitle is accepted but not stored.
   */
  public ItemAnalysisChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart0, @NonNull TabLayout tabLayout0,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineChart = lineChart0;
    this.tabLayout = tabLayout0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Inflates the drink report layout and wraps it, keeping only the root and the scatter chart; the
 * four texts and three backgrounds are found by id and passed in but not stored.
 */
package app.databinding;

import android.view.View;
import com.belveza.box.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  public DrinkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScatterChart scatterChart0, @NonNull TextView tv1, @NonNull TextView tv10,
      @NonNull TextView tv101, @NonNull TextView tv11, @NonNull View viewBg9,
      @NonNull View viewBg11, @NonNull View viewBg12) {
    this.rootView = rootView;
    this.scatterChart = scatterChart0;
  }

  /** Inflates drink_report (the health target report's row) and finds its views. */
  @NonNull
  public static DrinkReportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the root's layout params; adding the
    // view waits for the flag check below.
    View root = inflater.inflate(R.layout.drink_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout or the cast throws; no id is checked, so a missing
    // scatter_chart leaves the field null.
    return new DrinkReportBinding((ConstraintLayout) root, root.findViewById(R.id.scatter_chart), root.findViewById(R.id.tv1), root.findViewById(R.id.tv10), root.findViewById(R.id.tv101), root.findViewById(R.id.tv11), root.findViewById(R.id.view_bg9), root.findViewById(R.id.view_bg11), root.findViewById(R.id.view_bg12));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

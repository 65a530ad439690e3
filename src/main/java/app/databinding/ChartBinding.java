/*
 * Binding for the chart layout: a ConstraintLayout root holding a BlockChart. inflate builds the
 * layout, attaches it to parent only when asked, and looks up the chart and a text view by id.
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

import com.belveza.box.view.BlockChart;

public final class ChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlockChart chart;

  public ChartBinding(@NonNull ConstraintLayout rootView, @NonNull BlockChart chart,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.chart = chart;
  }

  /** Inflates chart (the health target report's row) and finds its views. */
  @NonNull
  public static ChartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not parent; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ChartBinding((ConstraintLayout) root, root.findViewById(R.id.chart), root.findViewById(R.id.text_view));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

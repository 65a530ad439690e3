/*
 * Inflates a report screen and keeps its history button, back image, pie chart, list and three
 * texts; the button, image and texts are each also reachable under a descriptive name that shares
 * the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;

public final class ReportBinding implements ViewBinding {
  /** The views under the names the report's screen reads, and the recommended teas' list. */
  public final Button btnHistory;
  public final ImageView imgBack;
  public final TextView tvDate, tvDescribe, tvType;
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public ReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull ImageView img, @NonNull PieChart pieChart0,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv21, @NonNull TextView tv3, @NonNull TextView tv31,
      @NonNull View viewBg2) {
    // Traced from inflate: btnHistory and button hold btn_history, imgBack and imageView hold
    // img_back, tvDate and textView hold tv_date, tvDescribe and textView2 hold tv_describe,
    // tvType and textView3 hold tv_type.
    this.rootView = rootView;
    this.button = button0;
    this.imageView = img;
    this.pieChart = pieChart0;
    this.textView = tv;
    this.textView2 = tv21;
    this.textView3 = tv31;
    this.btnHistory = button0;
    this.imgBack = img;
    this.tvDate = tv;
    this.tvDescribe = tv21;
    this.tvType = tv31;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** report: a constitution report (QuestionnaireReportFragment). */
  public static ReportBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied and the view is not
    // attached, so the caller has to add it to a container.
    View root = inflater.inflate(com.belveza.box.R.layout.report, null, false);
    // The nulls go to tv2, tv3 and viewBg2, which the constructor never stores; no id is checked,
    // so a missing one leaves its field null.
    return new ReportBinding((ConstraintLayout) root, root.findViewById(com.belveza.box.R.id.btn_history),
        root.findViewById(com.belveza.box.R.id.img_back), root.findViewById(com.belveza.box.R.id.pie_chart),
        root.findViewById(com.belveza.box.R.id.recycler_view), root.findViewById(com.belveza.box.R.id.tv_date), null,
        root.findViewById(com.belveza.box.R.id.tv_describe), null, root.findViewById(com.belveza.box.R.id.tv_type), null);
  }
}

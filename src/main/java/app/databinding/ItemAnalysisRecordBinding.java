/*
 * Inflates one measurement row and stores its five texts and divider twice, once as numbered
 * fields and once under descriptive names, both sets pointing at the same views. The arrow image
 * is looked up but not kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ItemAnalysisRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  /** The same views under the names the records adapter reads. */
  @NonNull
  public final TextView tvDate, tvTime, tvAnalysisName, tvAnalysisStatus, tvAnalysisValue;

  @NonNull
  public final View viewDivider;

  public ItemAnalysisRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull View view0) {
    this.rootView = rootView;
    // Pairs, traced from inflate: textView and tvDate hold tv_date, textView2 and tvTime hold
    // tv_time, textView3 and tvAnalysisName hold tv_analysis_name, textView4 and tvAnalysisStatus
    // hold tv_analysis_status, textView5 and tvAnalysisValue hold tv_analysis_value.
    this.textView = tv;
    this.textView2 = tv2;
    this.textView3 = tv3;
    this.textView4 = tv4;
    this.textView5 = tv5;
    this.view = view0;
    this.tvDate = tv;
    this.tvTime = tv2;
    this.tvAnalysisName = tv3;
    this.tvAnalysisStatus = tv4;
    this.tvAnalysisValue = tv5;
    this.viewDivider = view0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** item_analysis_record: one measurement's date, time, index name, state and value. */
  @NonNull
  public static ItemAnalysisRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.item_analysis_record, parent, false);
    // A true attach needs a non-null parent; the inflate call above only borrows parent for layout
    // params.
    if (attach) parent.addView(root);
    // Missing ids are not checked and produce null fields; the root must be a ConstraintLayout.
    return new ItemAnalysisRecordBinding((ConstraintLayout) root, root.findViewById(R.id.iv_arrow),
        root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_time), root.findViewById(R.id.tv_analysis_name),
        root.findViewById(R.id.tv_analysis_status), root.findViewById(R.id.tv_analysis_value),
        root.findViewById(R.id.view_divider));
  }
}

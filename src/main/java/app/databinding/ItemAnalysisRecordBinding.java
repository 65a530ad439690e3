package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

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

  /**
   * textView through textView5 hold tv through tv5 in order, and view is view0; iv is not stored.
   */
  public ItemAnalysisRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull View view0) {
    this.rootView = rootView;
    this.textView = tv;
    this.textView2 = tv2;
    this.textView3 = tv3;
    this.textView4 = tv4;
    this.textView5 = tv5;
    this.view = view0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AlarmMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * textView, textView2 and textView3 hold tv, tv2 and tv3. tv21, tv6, tv7 and viewBg5 are
   * accepted but not stored.
   */
  public AlarmMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tv21, @NonNull TextView tv3,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull View viewBg5) {
    this.rootView = rootView;
    this.button = button0;
    this.imageView = iv;
    this.textView = tv;
    this.textView2 = tv2;
    this.textView3 = tv3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the dashboard views that callers use: the root, two buttons, a relative layout and three
 * texts, all set by the constructor from a much longer list of views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull Button button21, @NonNull Button btnTitleLeft,
      @NonNull ImageView btnTitleRight, @NonNull ImageView img, @NonNull ImageView ivDev,
      @NonNull RelativeLayout rl2, @NonNull TextView tvBpTarget1, @NonNull TextView tvBpTarget2,
      @NonNull TextView tvBpTarget3, @NonNull TextView tvBpTarget4, @NonNull TextView tvBpTarget5,
      @NonNull View viewBg2, @NonNull View viewBg3, @NonNull View viewBg4, @NonNull View viewBg5,
      @NonNull View viewBg41, @NonNull View viewBg6, @NonNull View viewBg7) {
    this.rootView = rootView;
    // Fields do not follow parameter order: button takes button21, button2 takes btnTitleLeft, and
    // the texts take tvBpTarget1, 2 and 4, skipping 3 and 5; button0, the title image, img, ivDev
    // and the backgrounds are not stored.
    this.button = button21;
    this.button2 = btnTitleLeft;
    this.relativeLayout = rl2;
    this.textView = tvBpTarget1;
    this.textView2 = tvBpTarget2;
    this.textView3 = tvBpTarget4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

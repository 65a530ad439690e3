/*
 * Holds the detail screen's button, title-bar binding, list and four texts, chosen by the
 * constructor from twenty arguments besides the root. It is built only through that constructor,
 * and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public DetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull ImageView img, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView rl, @NonNull TitleBarBinding titleBar0,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView5, @NonNull TextView tv2,
      @NonNull TextView tv21, @NonNull TextView tv4, @NonNull TextView tv41,
      @NonNull View viewBg2, @NonNull View viewBg3, @NonNull View viewBg4, @NonNull View viewBg41,
      @NonNull View viewBg5, @NonNull View viewBg6, @NonNull View viewBg7, @NonNull View viewBg8) {
    this.rootView = rootView;
    this.button = button0;
    this.titleBar = titleBar0;
    this.recyclerView = recyclerView;
    // Text fields are numbered in storage order, not by parameter name: textView gets textView5,
    // textView2 gets tv2, textView3 gets tv4 and textView4 gets tv41, while tv21 is not kept.
    this.textView = textView5;
    this.textView2 = tv2;
    this.textView3 = tv4;
    this.textView4 = tv41;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stores the buttons, five of the six checked headers and six of the twelve dividers. ctHead1Left,
 * tvDescription and vDivide3 to vDivide8 are passed in but not kept.
 */
public final class OptionGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction1;

  @NonNull
  public final Button bAction2;

  @NonNull
  public final AppCompatCheckedTextView ctHead1Right;

  @NonNull
  public final AppCompatCheckedTextView ctHead2Left;

  @NonNull
  public final AppCompatCheckedTextView ctHead2Right;

  @NonNull
  public final AppCompatCheckedTextView ctHead3Left;

  @NonNull
  public final AppCompatCheckedTextView ctHead3Right;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivide9;

  @NonNull
  public final View vDivide10;

  @NonNull
  public final View vDivide11;

  @NonNull
  public final View vDivide12;

  /**
   * Arguments in the same slot share a type, so swapping any two, such as two checked headers or
   * two dividers, still compiles but binds the wrong view. Keep the order in step with every call
   * site.
   */
  public OptionGridBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction1,
      @NonNull Button bAction2, @NonNull AppCompatCheckedTextView ctHead1Left,
      @NonNull AppCompatCheckedTextView ctHead1Right,
      @NonNull AppCompatCheckedTextView ctHead2Left,
      @NonNull AppCompatCheckedTextView ctHead2Right,
      @NonNull AppCompatCheckedTextView ctHead3Left,
      @NonNull AppCompatCheckedTextView ctHead3Right, @NonNull TextView tvDescription,
      @NonNull View vDivide1, @NonNull View vDivide2, @NonNull View vDivide3,
      @NonNull View vDivide4, @NonNull View vDivide5, @NonNull View vDivide6,
      @NonNull View vDivide7, @NonNull View vDivide8, @NonNull View vDivide9,
      @NonNull View vDivide10, @NonNull View vDivide11, @NonNull View vDivide12) {
    this.rootView = rootView;
    this.bAction1 = bAction1;
    this.bAction2 = bAction2;
    this.ctHead1Right = ctHead1Right;
    this.ctHead2Left = ctHead2Left;
    this.ctHead2Right = ctHead2Right;
    this.ctHead3Left = ctHead3Left;
    this.ctHead3Right = ctHead3Right;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
    this.vDivide9 = vDivide9;
    this.vDivide10 = vDivide10;
    this.vDivide11 = vDivide11;
    this.vDivide12 = vDivide12;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the setting item's text and its three dividers. Every constructor argument is stored.
 */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textSettingItem;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivide3;

  public ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSettingItem, @NonNull View vDivide1, @NonNull View vDivide2,
      @NonNull View vDivide3) {
    this.rootView = rootView;
    this.textSettingItem = textSettingItem;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
    this.vDivide3 = vDivide3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}

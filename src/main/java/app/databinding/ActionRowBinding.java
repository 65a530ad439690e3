/*
 * Presents an action row's views through the ViewBinding interface. The caller supplies every
 * view, since nothing here inflates a layout or looks up ids. The constructor keeps the root
 * ConstraintLayout, the action button, the nested title-bar binding and the divider, and getRoot
 * returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction;

  /**
   * This is a binding object, not a View; reach the title bar's own views through its fields.
   */
  @NonNull
  public final TitleBarBinding listPanel;

  @NonNull
  public final View vDivider;

  public ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
      @NonNull ImageView ivImage, @NonNull TitleBarBinding listPanel, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.listPanel = listPanel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}

/*
 * Wraps an existing title_bar2 view and exposes its three views under several field names; it only
 * binds a tree that already exists and never inflates one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The title bar with an action (title_bar2.xml): back, the title, and the action the screens name button, tvAction,
 * checkedItem or groupContent (the ringtone picker's save, the history's clear).
 */
public final class TitleBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /** The back arrow under the name the profile edit screens read (actionPanel.imageView). */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText, tvTitle;

  @NonNull
  public final TextView button, tvAction, checkedItem, groupContent, deleteButton;

  private TitleBarBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    backImage = rootView.findViewById(R.id.img_back);
    // imageView is the same object as backImage, not a second view, so a listener or icon set
    // through either affects both.
    imageView = backImage;
    titleText = tvTitle = rootView.findViewById(R.id.tv_title);
    // All five names refer to the single btn_action view, so text or visibility set through one
    // shows through every other; none of these lookups is checked.
    button = tvAction = checkedItem = groupContent = deleteButton = rootView.findViewById(R.id.btn_action);
  }

  @NonNull
  public static TitleBarBinding2 bind(@NonNull View rootView) {
    return new TitleBarBinding2((ConstraintLayout) rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

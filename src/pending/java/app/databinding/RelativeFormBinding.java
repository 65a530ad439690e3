package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a form with a button, title bar and a relative layout container.
 */
public final class RelativeFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleBarBinding includedLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * relationshipText and relationText are accepted but not stored.
   */
  public RelativeFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TitleBarBinding includedLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView relationshipText, @NonNull TextView relationText) {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Stores the two groups and the title bar. The image, the progress bar, all seven text views and
 * both dividers are passed in but dropped, so callers cannot reach them.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupText1;

  @NonNull
  public final Group groupText2;

  @NonNull
  public final TitleBarBinding listPanel;

  public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupText1,
      @NonNull Group groupText2, @NonNull ImageView ivImage, @NonNull TitleBarBinding listPanel,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5,
      @NonNull TextView tvText6, @NonNull TextView tvText7, @NonNull View vDivide1,
      @NonNull View vDivide2) {
    this.rootView = rootView;
    this.groupText1 = groupText1;
    this.groupText2 = groupText2;
    this.listPanel = listPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

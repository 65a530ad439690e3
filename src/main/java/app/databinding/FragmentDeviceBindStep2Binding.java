package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceBindStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Only the button and title bar are kept; iv, textView and tvTip are accepted but not stored.
   */
  public FragmentDeviceBindStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull ImageView iv,
      @NonNull TitleBarBinding titleBar0, @NonNull TextView textView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.button = button0;
    this.titleBar = titleBar0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds the profile_card layout. inflate builds it without a parent and looks up seven ids through
 * Views.find; list_panel goes on to TitleBarBinding.bind. Null fills the trailing slots. The
 * constructor keeps the two groups, each also under a second name, and the title bar binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupText1;

  @NonNull
  public final Group groupText2;

  @NonNull
  public final TitleBarBinding listPanel;

  /** groupText1 and groupText2 under the names DeviceUpdateFragment reads: checking, then the result. */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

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
    // groupFirst and groupSecond are the same Group objects as groupText1 and groupText2, so
    // visibility set through either name affects the same members.
    this.groupFirst = groupText1;
    this.groupSecond = groupText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The firmware page (profile_card): the page of this version has no texts 3 to 7 and no dividers, which the
   * constructor drops anyway.
   */
  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_card, null, false);
    // The arguments are positional. After list_panel come pb_progress, tv_text1 and tv_text2 in
    // the ProgressBar, tvText1 and tvText2 slots. The seven nulls then fill tvText3 through
    // tvText7 and vDivide1 and vDivide2.
    return new ProfileCardBinding((ConstraintLayout) root, Views.find(root, R.id.group_text1),
        Views.find(root, R.id.group_text2), Views.find(root, R.id.iv_image),
        TitleBarBinding.bind(Views.find(root, R.id.list_panel)), Views.find(root, R.id.pb_progress),
        Views.find(root, R.id.tv_text1), Views.find(root, R.id.tv_text2), null, null, null, null, null, null, null);
  }
}

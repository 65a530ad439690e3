/*
 * Binds the item_msg_send_voice layout. inflate creates the tree and adds it to a parent only when
 * asked and only if one exists. It looks up seven views by id and passes null in the other slots.
 * The constructor stores the views under numbered names and again under aliases, each alias the
 * same object as its numbered field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupText;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pgSpend;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vSpace;

  /** A sent voice mail's row (item_msg_send_voice) under the names the comment list reads. */
  @NonNull
  public final Group groupResend;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final ProgressBar proBarUploading;

  @NonNull
  public final TextView tvDate, tvVoiceTime;

  @NonNull
  public final View viewContentContainer, viewResendContainer;

  public ProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupText,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull ImageView ivImage,
      @NonNull ProgressBar pgSpend, @NonNull TextView tvText1, @NonNull TextView tvLabel,
      @NonNull TextView tvText2, @NonNull View vDivide, @NonNull View vSpace) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.ivImage = ivImage;
    this.pgSpend = pgSpend;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.vDivide = vDivide;
    this.vSpace = vSpace;
    this.groupResend = groupText;
    this.imgVoice = ivImage;
    // proBarUploading is pgSpend, so progress set through one name is seen through the other.
    this.proBarUploading = pgSpend;
    this.tvDate = tvText1;
    this.tvVoiceTime = tvText2;
    this.viewContentContainer = vDivide;
    this.viewResendContainer = vSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View v = inflater.inflate(R.layout.item_msg_send_voice, parent, false);
    // A true attachToParent with a null parent is skipped, and the view comes back unattached.
    if (attachToParent && parent != null) {
      parent.addView(v);
    }
    // By position, group_resend fills groupText, img_voice fills ivImage, pro_bar_uploading fills
    // pgSpend, tv_date fills tvText1 and tv_voice_time fills tvText2. The two container views fill
    // vDivide and vSpace, and the nulls take ivBackground, ivIcon and tvLabel.
    return new ProgressCardBinding((ConstraintLayout) v, v.findViewById(R.id.group_resend), null, null,
        v.findViewById(R.id.img_voice), v.findViewById(R.id.pro_bar_uploading), v.findViewById(R.id.tv_date), null,
        v.findViewById(R.id.tv_voice_time), v.findViewById(R.id.view_content_container), v.findViewById(R.id.view_resend_container));
  }
}

/*
 * Binds the item_msg_send_text layout. inflate creates the tree, attaches it on request, finds
 * four views by id, and passes null for the rest. The constructor stores the group, the two texts
 * and the container view under numbered names and again under aliases.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class MediaCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final View vDivide;

  /** A sent text's row (item_msg_send_text) under the names the comment list reads. */
  @NonNull
  public final Group groupResend;

  @NonNull
  public final TextView tvContent, tvDate;

  @NonNull
  public final View viewResendContainer;

  public MediaCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupText,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull View vDivide) {
    this.rootView = rootView;
    this.groupText = groupText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.vDivide = vDivide;
    this.groupResend = groupText;
    this.tvContent = tvText1;
    this.tvDate = tvText2;
    this.viewResendContainer = vDivide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View v = inflater.inflate(R.layout.item_msg_send_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(v);
    }
    // By position, tv_content fills tvText1 and tv_date fills tvText2, which the tvContent and
    // tvDate aliases then share. view_resend_container fills vDivide and is also
    // viewResendContainer.
    return new MediaCardBinding((ConstraintLayout) v, v.findViewById(R.id.group_resend), null, null,
        v.findViewById(R.id.tv_content), v.findViewById(R.id.tv_date), null, v.findViewById(R.id.view_resend_container));
  }
}

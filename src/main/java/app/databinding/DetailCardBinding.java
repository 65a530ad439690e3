/*
 * Binds the item_msg_receive_voice layout. inflate creates the tree and adds it to the parent only
 * when asked and only if the parent exists. It then looks up six views by id and passes them to
 * the constructor. The constructor stores them under numbered names and under the alias names that
 * share the same objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  /** A received voice mail's row (item_msg_receive_voice) under the names the comment list reads. */
  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final TextView tvDate, tvVoiceTime;

  @NonNull
  public final View viewContentContainer, viewNew;

  public DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView imageItem,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull View vDivide1, @NonNull View vDivide2) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
    this.imgVoice = imageItem;
    this.tvDate = tvDescription;
    this.tvVoiceTime = tvTip;
    this.viewContentContainer = vDivide1;
    this.viewNew = vDivide2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View v = inflater.inflate(R.layout.item_msg_receive_voice, parent, false);
    // A true attachToParent with a null parent is skipped rather than failing, and the view is
    // returned unattached.
    if (attachToParent && parent != null) {
      parent.addView(v);
    }
    // Positions matter: tv_date lands in tvDescription and tv_voice_time in tvTip, which is why
    // tvDate and tvVoiceTime share those views. An id missing from the tree leaves its field null.
    return new DetailCardBinding((ConstraintLayout) v, null, v.findViewById(R.id.img_voice), v.findViewById(R.id.tv_date),
        v.findViewById(R.id.tv_name), v.findViewById(R.id.tv_voice_time), v.findViewById(R.id.view_content_container),
        v.findViewById(R.id.view_new));
  }
}

/*
 * Inflates user_info_edit and resolves every view in the constructor through Views.find, so a
 * binding exists only when all fourteen ids, the included title bar among them, are present. The
 * first missing id stops construction with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The user info form (user_info_edit): the title bar, the avatar, and each row with its value (the age row's value is
 * also ageText, as the birthday picker writes it).
 */
public final class UserInfoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvName, tvPhoneNum, tvSex, tvAge, ageText, tvHeight, tvWeight;

  @NonNull
  public final View viewNameContainer, viewPhoneContainer, viewSexContainer, viewAgeContainer, viewHeightContainer,
      viewWeightContainer;

  /**
   * Private, so inflate is the only way to obtain an instance.
   */
  private UserInfoEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The included title bar is looked up first, so when several ids are missing include_title is
    // the one reported.
    includeTitle = TitleBarBinding.bind(Views.find(rootView, R.id.include_title));
    imgAvatar = Views.find(rootView, R.id.img_avatar);
    tvName = Views.find(rootView, R.id.tv_name);
    tvPhoneNum = Views.find(rootView, R.id.tv_phone_num);
    tvSex = Views.find(rootView, R.id.tv_sex);
    // tvAge and ageText are one view; writing through ageText changes what tvAge shows.
    tvAge = ageText = Views.find(rootView, R.id.tv_age);
    tvHeight = Views.find(rootView, R.id.tv_height);
    tvWeight = Views.find(rootView, R.id.tv_weight);
    viewNameContainer = Views.find(rootView, R.id.view_name_container);
    viewPhoneContainer = Views.find(rootView, R.id.view_phone_container);
    viewSexContainer = Views.find(rootView, R.id.view_sex_container);
    viewAgeContainer = Views.find(rootView, R.id.view_age_container);
    viewHeightContainer = Views.find(rootView, R.id.view_height_container);
    viewWeightContainer = Views.find(rootView, R.id.view_weight_container);
  }

  @NonNull
  public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped; the cast needs the layout's
    // root to be a ConstraintLayout.
    return new UserInfoEditBinding((ConstraintLayout) inflater.inflate(R.layout.user_info_edit, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds fragment_mine for the Setting tab so its fragment can read each entry, switch and button
 * as a typed field. The inflate overloads inflate the layout and hand its root to bind. bind looks
 * up all twenty-three child views in a fixed order and only then calls the constructor. A single
 * labelled block keeps the last id tried, so the first missing view ends the lookups and is named
 * in the thrown NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The Setting tab's hub (MineFragment, layout fragment_mine): avatar and nickname, the icon and row entries, the
 * novice switch, the hidden debug group with the version switch, and logout. Every view passed in is stored.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so bind casts its argument and throws ClassCastException when the
   * layout's root is any other type; getRoot returns it as a plain View.
   */
  @NonNull
  public final ScrollView root;

  /**
   * Field types must match the widgets in fragment_mine. findViewById in bind is generic, so a
   * mismatch shows up as a ClassCastException at bind time, not as a compile error.
   */
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvViewInfo;

  @NonNull
  public final TextView imgSetting;

  @NonNull
  public final TextView imgAlarm;

  @NonNull
  public final TextView imgCalendar;

  @NonNull
  public final TextView imgComment;

  @NonNull
  public final TextView imgMessage;

  @NonNull
  public final TextView imgMusic;

  @NonNull
  public final TextView viewRookie;

  @NonNull
  public final SwitchCompat noviceSwitch;

  @NonNull
  public final TextView viewTarget;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView viewManage;

  @NonNull
  public final TextView viewCustomize;

  @NonNull
  public final TextView viewFeedback;

  @NonNull
  public final TextView viewHelp;

  @NonNull
  public final TextView viewGuid;

  @NonNull
  public final TextView viewAbout;

  @NonNull
  public final LinearLayout groupDebug;

  @NonNull
  public final TextView viewSwitch;

  @NonNull
  public final SwitchCompat switchVersion;

  @NonNull
  public final Button btnLogout;

  /**
   * bind passes these views already checked for null. A direct call gets no such check and could
   * mix views from different trees.
   */
  public FragmentMineBinding(@NonNull ScrollView root,
      @NonNull ImageView imgAvatar,
      @NonNull TextView tvNickName,
      @NonNull TextView tvViewInfo,
      @NonNull TextView imgSetting,
      @NonNull TextView imgAlarm,
      @NonNull TextView imgCalendar,
      @NonNull TextView imgComment,
      @NonNull TextView imgMessage,
      @NonNull TextView imgMusic,
      @NonNull TextView viewRookie,
      @NonNull SwitchCompat noviceSwitch,
      @NonNull TextView viewTarget,
      @NonNull TextView infoText,
      @NonNull TextView viewManage,
      @NonNull TextView viewCustomize,
      @NonNull TextView viewFeedback,
      @NonNull TextView viewHelp,
      @NonNull TextView viewGuid,
      @NonNull TextView viewAbout,
      @NonNull LinearLayout groupDebug,
      @NonNull TextView viewSwitch,
      @NonNull SwitchCompat switchVersion,
      @NonNull Button btnLogout) {
    this.root = root;
    this.imgAvatar = imgAvatar;
    this.tvNickName = tvNickName;
    this.tvViewInfo = tvViewInfo;
    this.imgSetting = imgSetting;
    this.imgAlarm = imgAlarm;
    this.imgCalendar = imgCalendar;
    this.imgComment = imgComment;
    this.imgMessage = imgMessage;
    this.imgMusic = imgMusic;
    this.viewRookie = viewRookie;
    this.noviceSwitch = noviceSwitch;
    this.viewTarget = viewTarget;
    this.infoText = infoText;
    this.viewManage = viewManage;
    this.viewCustomize = viewCustomize;
    this.viewFeedback = viewFeedback;
    this.viewHelp = viewHelp;
    this.viewGuid = viewGuid;
    this.viewAbout = viewAbout;
    this.groupDebug = groupDebug;
    this.viewSwitch = viewSwitch;
    this.switchVersion = switchVersion;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Adding the view by hand afterwards means parent still
    // supplies layout params, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the failing id after a break.
    int id;
    // Every lookup follows the same pattern: store the id first, then search. On null, break
    // leaves the block with id naming that view. Reaching the end of the block means all views
    // were found, and the method returns from inside it.
    missingId: {
      // Check order decides which id is reported when several are missing: img_avatar is tested
      // first and btn_logout last.
      id = R.id.img_avatar;
      ImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_view_info;
      TextView tvViewInfo = rootView.findViewById(id);
      if (tvViewInfo == null) {
        break missingId;
      }

      id = R.id.img_setting;
      TextView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_alarm;
      TextView imgAlarm = rootView.findViewById(id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      TextView imgCalendar = rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_comment;
      TextView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_message;
      TextView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_music;
      TextView imgMusic = rootView.findViewById(id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.view_rookie;
      TextView viewRookie = rootView.findViewById(id);
      if (viewRookie == null) {
        break missingId;
      }

      id = R.id.novice_switch;
      SwitchCompat noviceSwitch = rootView.findViewById(id);
      if (noviceSwitch == null) {
        break missingId;
      }

      id = R.id.view_target;
      TextView viewTarget = rootView.findViewById(id);
      if (viewTarget == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.view_manage;
      TextView viewManage = rootView.findViewById(id);
      if (viewManage == null) {
        break missingId;
      }

      id = R.id.view_customize;
      TextView viewCustomize = rootView.findViewById(id);
      if (viewCustomize == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      TextView viewFeedback = rootView.findViewById(id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_help;
      TextView viewHelp = rootView.findViewById(id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_guid;
      TextView viewGuid = rootView.findViewById(id);
      if (viewGuid == null) {
        break missingId;
      }

      id = R.id.view_about;
      TextView viewAbout = rootView.findViewById(id);
      if (viewAbout == null) {
        break missingId;
      }

      // group_debug is required like every other entry, so the layout must contain it even if it
      // is hidden at runtime; visibility does not affect findViewById.
      id = R.id.group_debug;
      LinearLayout groupDebug = rootView.findViewById(id);
      if (groupDebug == null) {
        break missingId;
      }

      id = R.id.view_switch;
      TextView viewSwitch = rootView.findViewById(id);
      if (viewSwitch == null) {
        break missingId;
      }

      id = R.id.switch_version;
      SwitchCompat switchVersion = rootView.findViewById(id);
      if (switchVersion == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // the TextView type, so a swap still compiles but wires the wrong views.
      return new FragmentMineBinding((ScrollView) rootView, imgAvatar, tvNickName, tvViewInfo, imgSetting, imgAlarm, imgCalendar, imgComment, imgMessage, imgMusic, viewRookie, noviceSwitch, viewTarget, infoText, viewManage, viewCustomize, viewFeedback, viewHelp, viewGuid, viewAbout, groupDebug, viewSwitch, switchVersion, btnLogout);
    }
    // Only reached through a break, so id is the first missing view; getResourceName turns it into
    // the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

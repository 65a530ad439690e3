/*
 * Turns an inflated wu_you tree into one binding that holds every view the tab's code touches,
 * from the header buttons to the bottom controls. inflate creates the tree, optionally attaches
 * it, and passes it to bind. bind looks up all twenty-eight views in declaration order and builds
 * the binding only when each is present; otherwise it throws a NullPointerException naming the
 * first missing id. Because every field is final and filled once, callers read views straight from
 * the binding and never search the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.view.PointView;

/**
 * Holds the WuYou tab (layout wu_you, used by WuYouFragment and its app/ui/wuyou/action helpers):
 * the service and search buttons; the device picture with its name, Wi-Fi and cup status; the work
 * panel (function icon, doing/action and status/target texts, cancel, progress column in groupWork,
 * minutes in groupCountdown); the common teas (title and more in groupCommonTitle, the carousel and
 * its page dots, or the add-tea entry in groupAddTea); and the bottom controls (left opens the brew
 * popup, right the test menu, the function icon between them).
 */
public final class WuYouBinding implements ViewBinding {
  /**
   * getRoot returns this field, so whatever hosts the tab shows this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceWifi;

  @NonNull
  public final TextView tvCupStatus;

  /**
   * viewDevice and viewDeviceStatus are typed as plain View, so only View methods such as click
   * listeners and visibility are available without a cast.
   */
  @NonNull
  public final View viewDevice;

  @NonNull
  public final View viewDeviceStatus;

  @NonNull
  public final TextView tvDoingTitle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final TextView tvTargetTemperature;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewStatusBarBg;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDoneCountdown;

  /**
   * A ConstraintLayout Group holds no views of its own; setting its visibility shows or hides
   * every view it references at once.
   */
  @NonNull
  public final Group groupWork;

  /**
   * A separate Group from groupWork, so changing this one's visibility leaves views referenced
   * only by groupWork untouched.
   */
  @NonNull
  public final Group groupCountdown;

  @NonNull
  public final TextView tvCommonTeaMore;

  @NonNull
  public final Group groupCommonTitle;

  @NonNull
  public final RecyclerView recyclerViewCommonTea;

  @NonNull
  public final PointView viewPoint;

  @NonNull
  public final View viewAddTeaContainer;

  @NonNull
  public final Group groupAddTea;

  @NonNull
  public final View viewBottomContainer;

  @NonNull
  public final View viewControlLeft;

  @NonNull
  public final View viewBrew;

  @NonNull
  public final View viewControlRight;

  /**
   * Twenty-nine positional parameters, many of them plain View or TextView, so a swapped pair such
   * as tvCountdown and tvDoneCountdown compiles without complaint; the call in bind must follow
   * this order exactly.
   */
  public WuYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgService,
      @NonNull ImageView imgSearch,
      @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceWifi,
      @NonNull TextView tvCupStatus,
      @NonNull View viewDevice,
      @NonNull View viewDeviceStatus,
      @NonNull TextView tvDoingTitle,
      @NonNull TextView tvAction,
      @NonNull TextView tvWorkStatus,
      @NonNull TextView tvTargetTemperature,
      @NonNull TextView tvCancel,
      @NonNull View viewStatusBarBg,
      @NonNull View viewStatusBar,
      @NonNull TextView tvCountdown,
      @NonNull TextView tvDoneCountdown,
      @NonNull Group groupWork,
      @NonNull Group groupCountdown,
      @NonNull TextView tvCommonTeaMore,
      @NonNull Group groupCommonTitle,
      @NonNull RecyclerView recyclerViewCommonTea,
      @NonNull PointView viewPoint,
      @NonNull View viewAddTeaContainer,
      @NonNull Group groupAddTea,
      @NonNull View viewBottomContainer,
      @NonNull View viewControlLeft,
      @NonNull View viewBrew,
      @NonNull View viewControlRight) {
    // The constructor only stores and checks nothing, so views arrive here already verified by
    // bind, or unverified from a direct caller.
    this.rootView = rootView;
    this.imgService = imgService;
    this.imgSearch = imgSearch;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceWifi = tvDeviceWifi;
    this.tvCupStatus = tvCupStatus;
    this.viewDevice = viewDevice;
    this.viewDeviceStatus = viewDeviceStatus;
    this.tvDoingTitle = tvDoingTitle;
    this.tvAction = tvAction;
    this.tvWorkStatus = tvWorkStatus;
    this.tvTargetTemperature = tvTargetTemperature;
    this.tvCancel = tvCancel;
    this.viewStatusBarBg = viewStatusBarBg;
    this.viewStatusBar = viewStatusBar;
    this.tvCountdown = tvCountdown;
    this.tvDoneCountdown = tvDoneCountdown;
    this.groupWork = groupWork;
    this.groupCountdown = groupCountdown;
    this.tvCommonTeaMore = tvCommonTeaMore;
    this.groupCommonTitle = groupCommonTitle;
    this.recyclerViewCommonTea = recyclerViewCommonTea;
    this.viewPoint = viewPoint;
    this.viewAddTeaContainer = viewAddTeaContainer;
    this.groupAddTea = groupAddTea;
    this.viewBottomContainer = viewBottomContainer;
    this.viewControlLeft = viewControlLeft;
    this.viewBrew = viewBrew;
    this.viewControlRight = viewControlRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WuYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WuYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent; the
    // parent is still passed so the root's layout params resolve against it.
    View root = inflater.inflate(R.layout.wu_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, since attaching does not
    // change what inflate returned.
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static WuYouBinding bind(@NonNull View rootView) {
    // id always holds the last id tried; each break keeps it, so the message after the block names
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run from the top of the screen to the bottom; with both img_search and view_brew
      // absent, the message names img_search, because the search stops there.
      id = R.id.img_service;
      ImageView imgService = rootView.findViewById(id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_wifi;
      TextView tvDeviceWifi = rootView.findViewById(id);
      if (tvDeviceWifi == null) {
        break missingId;
      }

      id = R.id.tv_cup_status;
      TextView tvCupStatus = rootView.findViewById(id);
      if (tvCupStatus == null) {
        break missingId;
      }

      id = R.id.view_device;
      View viewDevice = rootView.findViewById(id);
      if (viewDevice == null) {
        break missingId;
      }

      id = R.id.view_device_status;
      View viewDeviceStatus = rootView.findViewById(id);
      if (viewDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_doing_title;
      TextView tvDoingTitle = rootView.findViewById(id);
      if (tvDoingTitle == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = rootView.findViewById(id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_target_temperature;
      TextView tvTargetTemperature = rootView.findViewById(id);
      if (tvTargetTemperature == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_status_bar_bg;
      View viewStatusBarBg = rootView.findViewById(id);
      if (viewStatusBarBg == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // tv_countdown is searched only within this layout's tree; VerificationCodeBinding uses the
      // same id name for its own view, with no clash, because each binding searches only its own
      // root.
      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_done_countdown;
      TextView tvDoneCountdown = rootView.findViewById(id);
      if (tvDoneCountdown == null) {
        break missingId;
      }

      // A Group is itself a View with an id, so findViewById finds it in the same tree as any
      // other view.
      id = R.id.group_work;
      Group groupWork = rootView.findViewById(id);
      if (groupWork == null) {
        break missingId;
      }

      id = R.id.group_countdown;
      Group groupCountdown = rootView.findViewById(id);
      if (groupCountdown == null) {
        break missingId;
      }

      id = R.id.tv_common_tea_more;
      TextView tvCommonTeaMore = rootView.findViewById(id);
      if (tvCommonTeaMore == null) {
        break missingId;
      }

      id = R.id.group_common_title;
      Group groupCommonTitle = rootView.findViewById(id);
      if (groupCommonTitle == null) {
        break missingId;
      }

      // The carousel list is looked up from the root like the others, so its id must be unique
      // across the whole layout, or the first match wins.
      id = R.id.recycler_view_common_tea;
      RecyclerView recyclerViewCommonTea = rootView.findViewById(id);
      if (recyclerViewCommonTea == null) {
        break missingId;
      }

      // If the view at view_point is of another type, the failure is a ClassCastException at this
      // assignment, not the missing-view message.
      id = R.id.view_point;
      PointView viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.view_add_tea_container;
      View viewAddTeaContainer = rootView.findViewById(id);
      if (viewAddTeaContainer == null) {
        break missingId;
      }

      id = R.id.group_add_tea;
      Group groupAddTea = rootView.findViewById(id);
      if (groupAddTea == null) {
        break missingId;
      }

      id = R.id.view_bottom_container;
      View viewBottomContainer = rootView.findViewById(id);
      if (viewBottomContainer == null) {
        break missingId;
      }

      id = R.id.view_control_left;
      View viewControlLeft = rootView.findViewById(id);
      if (viewControlLeft == null) {
        break missingId;
      }

      id = R.id.view_brew;
      View viewBrew = rootView.findViewById(id);
      if (viewBrew == null) {
        break missingId;
      }

      // The right control is the last view checked, so it is reported only when every earlier view
      // exists.
      id = R.id.view_control_right;
      View viewControlRight = rootView.findViewById(id);
      if (viewControlRight == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new WuYouBinding((ConstraintLayout) rootView, imgService, imgSearch, tvDeviceName, tvDeviceWifi, tvCupStatus, viewDevice, viewDeviceStatus, tvDoingTitle, tvAction, tvWorkStatus, tvTargetTemperature, tvCancel, viewStatusBarBg, viewStatusBar, tvCountdown, tvDoneCountdown, groupWork, groupCountdown, tvCommonTeaMore, groupCommonTitle, recyclerViewCommonTea, viewPoint, viewAddTeaContainer, groupAddTea, viewBottomContainer, viewControlLeft, viewBrew, viewControlRight);
    }
    // Resolves the numeric id to its package:id/entry name, for example one ending in
    // id/group_add_tea when that group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

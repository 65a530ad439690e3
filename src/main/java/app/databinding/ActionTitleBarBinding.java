/*
 * View binding for a title bar made of a button, a back image and a title text inside a
 * ConstraintLayout. bind finds the three views by id and throws a NullPointerException naming the
 * first id it cannot find. The constructor also stores the button and image a second time under
 * alias fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ActionTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  /** button and imageView under the names the device info screen reads. */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgBack;

  public ActionTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleText = titleText;
    this.btnAction = button;
    this.imgBack = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTitleBarBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a null result breaks out of this block with id naming the
    // missing view; only finding all three reaches the return.
    missingId: {
      id = R.id.btn_action;
      Button button = rootView.findViewById(R.id.btn_action);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imageView = rootView.findViewById(R.id.img_back);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActionTitleBarBinding((ConstraintLayout) rootView, button, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

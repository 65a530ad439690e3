/*
 * Binds the pop_home_menu layout to a ConstraintLayout root and three row containers looked up as
 * plain View. inflate builds the view tree and passes the root to bind. bind checks the three ids
 * in order and builds the binding only when all are present. getRoot returns the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the home menu (layout pop_home_menu, used by HomeMenuPopup): the scan, online service and
 * help rows.
 */
public final class PopHomeMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class in the layout satisfies the lookup. Callers get only the
   * common View API, such as click listeners, from it.
   */
  @NonNull
  public final View viewRichScanContainer;

  @NonNull
  public final View viewServiceOnlineContainer;

  @NonNull
  public final View viewHelpContainer;

  public PopHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewRichScanContainer,
      @NonNull View viewServiceOnlineContainer,
      @NonNull View viewHelpContainer) {
    this.rootView = rootView;
    this.viewRichScanContainer = viewRichScanContainer;
    this.viewServiceOnlineContainer = viewServiceOnlineContainer;
    this.viewHelpContainer = viewHelpContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root keeps no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, so bind casts the right
    // element; the parent only lends layout parameters. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pop_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static PopHomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the id just tried, which skips
    // the return. Example: if view_service_online_container is absent, the scan row is found, id
    // is left at that container's id, and the message names it.
    missingId: {
      id = R.id.view_rich_scan_container;
      View viewRichScanContainer = rootView.findViewById(id);
      if (viewRichScanContainer == null) {
        break missingId;
      }

      id = R.id.view_service_online_container;
      View viewServiceOnlineContainer = rootView.findViewById(id);
      if (viewServiceOnlineContainer == null) {
        break missingId;
      }

      id = R.id.view_help_container;
      View viewHelpContainer = rootView.findViewById(id);
      if (viewHelpContainer == null) {
        break missingId;
      }

      // Reached only when all three rows were found. The root is cast to ConstraintLayout only at
      // this point.
      return new PopHomeMenuBinding((ConstraintLayout) rootView, viewRichScanContainer, viewServiceOnlineContainer, viewHelpContainer);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_calendar_title layout in one step. inflate creates the tree, attaches it on
 * request, and then looks up the title TextView. It returns a binding holding that view as both
 * tvTitle and titleText, or throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ItemCalendarTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /** tvTitle under the name the calendar adapters read. */
  @NonNull
  public final TextView titleText;

  public ItemCalendarTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is used even when attachToParent is false, because inflate reads it to build the root's
   * LayoutParams; the view is added to it only on a true flag.
   */
  @NonNull
  public static ItemCalendarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = root.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it fails with
      // ClassCastException.
      return new ItemCalendarTitleBinding((ConstraintLayout) root, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

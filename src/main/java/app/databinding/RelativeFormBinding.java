/*
 * Binding for relative_form: a ConstraintLayout with a button, an included title bar and a
 * RelativeLayout. inflate builds the layout and fetches the views through Views.find, except the
 * title bar, which TitleBarBinding.bind builds from included_layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class RelativeFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleBarBinding includedLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  public RelativeFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TitleBarBinding includedLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView relationshipText, @NonNull TextView relationText) {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static RelativeFormBinding inflate(LayoutInflater inflater) {
        // No parent: the caller attaches the returned root.
        View r = inflater.inflate(R.layout.relative_form, null, false);
        // btn_next becomes button and relative_layout the RelativeLayout; message_text is passed
        // for both text parameters, so both refer to the same view.
        return new RelativeFormBinding((ConstraintLayout) r, Views.find(r, R.id.btn_next), TitleBarBinding.bind(r.findViewById(R.id.included_layout)), Views.find(r, R.id.relative_layout),
                Views.find(r, R.id.message_text), Views.find(r, R.id.message_text));
    }
}

/*
 * Binding for the header layout, which embeds a title bar. inflate builds the layout without a
 * parent and looks up the login type image and view, three text and description pairs, and two
 * separators by id. It binds the included title bar as its own TitleBarBinding, and the binding
 * exposes the root and that title bar.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding includedLayout;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLoginType,
      @NonNull TitleBarBinding includedLayout, @NonNull TextView login1,
      @NonNull TextView login1Desc, @NonNull TextView login2, @NonNull TextView login2Desc,
      @NonNull TextView login3, @NonNull TextView login3Desc, @NonNull View separatorBottom,
      @NonNull View separatorTop, @NonNull View viewLoginType) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A permission's description page (header.xml): three headed paragraphs between separators. */
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    View r = inflater.inflate(R.layout.header, null, false);
    // TitleBarBinding.bind is given the included_layout view and does its own lookups inside it;
    // the other ids are found by findViewById on this root without a null check.
    return new HeaderBinding((ConstraintLayout) r, r.findViewById(R.id.img_login_type),
        TitleBarBinding.bind(r.findViewById(R.id.included_layout)), r.findViewById(R.id.login1),
        r.findViewById(R.id.login1_desc), r.findViewById(R.id.login2), r.findViewById(R.id.login2_desc),
        r.findViewById(R.id.login3), r.findViewById(R.id.login3_desc), r.findViewById(R.id.separator_bottom),
        r.findViewById(R.id.separator_top), r.findViewById(R.id.view_login_type));
  }
}

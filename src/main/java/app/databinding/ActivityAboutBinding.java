/*
 * There are two ways in. inflate builds the view tree and hands it to bind; bind resolves every
 * view by id, failing on a missing one, before the public constructor stores them.
 * inflate(inflater) is the no-parent case of the three-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * AboutActivity's page (layout activity_about): the title bar, the app icon and the version text; the agreement
 * rows are reached through android:onClick only. Every view passed in is stored.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final TextView tvVersion;

  public ActivityAboutBinding(@NonNull LinearLayout root,
      @NonNull TitleBarBinding includeTitle,
      @NonNull ImageView imgMusic,
      @NonNull TextView tvVersion) {
    this.root = root;
    this.includeTitle = includeTitle;
    this.imgMusic = imgMusic;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, lends its layout params to the root, but the root is attached only
    // below, by hand, when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each step sets id before its lookup, so a break leaves id naming the view
    // that was missing, and only the path where every view is found returns from inside.
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.img_music;
      ImageView imgMusic = rootView.findViewById(id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, binding_includeTitle, imgMusic, tvVersion);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. getResourceName gives the full name, for example one ending in
    // id/tv_version when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

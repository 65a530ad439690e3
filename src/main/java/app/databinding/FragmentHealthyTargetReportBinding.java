/*
 * Wraps an inflated healthy-target report layout: a nested title-bar binding and the list of
 * report rows under the root.
 */
package app.databinding;

import android.view.View;
import com.belveza.box.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHealthyTargetReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHealthyTargetReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  /** Binds fragment_healthy_target_report: the title bar and the report's rows. */
  @NonNull
  public static FragmentHealthyTargetReportBinding bind(@NonNull View root) {
    // bind checks nothing: a missing recycler_view leaves the field null, a missing title_bar
    // passes null into TitleBarBinding.bind, and a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new FragmentHealthyTargetReportBinding((ConstraintLayout) root,
        TitleBarBinding.bind(root.findViewById(R.id.title_bar)), root.findViewById(R.id.recycler_view));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a progress section: a ConstraintLayout root, a Group, the app's own
 * ProgressBar, a separator and several text views, all stored as passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.view.ProgressBar;

public final class ProgressGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group group;

  /**
   * The app's own view type from com.belveza.box.view, not android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvProgressEnd;

  @NonNull
  public final TextView tvProgressStart;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The separator is the last argument, after all the text views, though its field is declared
   * before them; callers must keep this order.
   */
  public ProgressGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Group group, @NonNull ProgressBar progressBar, @NonNull TextView tvProgressEnd,
      @NonNull TextView tvProgressStart, @NonNull TextView tvPrompt,
      @NonNull TextView tvSleepLabel, @NonNull TextView tvSleepTime, @NonNull TextView tvStart,
      @NonNull TextView tvTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.group = group;
    this.progressBar = progressBar;
    this.separator = separator;
    this.tvProgressEnd = tvProgressEnd;
    this.tvProgressStart = tvProgressStart;
    this.tvPrompt = tvPrompt;
    this.tvSleepTime = tvSleepTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

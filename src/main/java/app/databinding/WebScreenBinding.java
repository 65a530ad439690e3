/*
 * Holds a web screen's title-bar binding, progress bar and WebView under a root layout, all set
 * once by the constructor, the only way to build it; getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public WebScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding titleBar0, @NonNull ProgressBar progressBar,
      @NonNull WebView webView0) {
    this.rootView = rootView;
    this.titleBar = titleBar0;
    this.progressBar = progressBar;
    this.webView = webView0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

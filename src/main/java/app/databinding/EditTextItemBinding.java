/*
 * Groups a root, an edit text and a nested title bar binding. It has no inflate or bind, so
 * callers build it from views they have already found, and the text view argument is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Contains a title bar and an edit text.
 * 包含标题栏以及输入框
 */
public final class EditTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TitleBarBinding2 itemBinding;

  public EditTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull TitleBarBinding2 itemBinding, @NonNull TextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.itemBinding = itemBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

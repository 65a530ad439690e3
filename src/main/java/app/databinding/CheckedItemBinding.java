package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Contains a checked text view.
 * 包含可改变选中状态的文本框
 */
public final class CheckedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatCheckedTextView checkedTextView;

  @NonNull
  public final TextView textView;

  /**
   * The ImageView argument is dropped; button, checkedTextView and textView map by name.
   */
  public CheckedItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull AppCompatCheckedTextView checkedTextView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.checkedTextView = checkedTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

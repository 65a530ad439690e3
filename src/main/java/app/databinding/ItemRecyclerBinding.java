/*
 * Binds a screen with a nested title bar and a list. inflate finds the included title bar, binds
 * it through TitleBarBinding2.bind and passes it in with the list. The title bar binding is then
 * reachable under two field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Contains an item title bar and a recyclerView.
 * 包含item标题栏，以及一个recyclerView。
 */
public final class ItemRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding2 itemBinding;

  /** itemBinding under the name RingtoneActivity reads. */
  @NonNull
  public final TitleBarBinding2 includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding2 itemBinding, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemBinding = itemBinding;
    // includeTitle holds the same binding object as itemBinding, so both names reach the same
    // title views.
    this.includeTitle = itemBinding;
    this.recyclerView = recyclerView;
  }

  /** Inflates item_recycler, the ringtone picker (no text view in it). */
  @NonNull
  public static ItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_recycler, null, false);
    // TitleBarBinding2.bind finds the title bar's own views inside the included root. The list
    // lookup is not checked, and the text view slot gets null.
    return new ItemRecyclerBinding((ConstraintLayout) root, TitleBarBinding2.bind(root.findViewById(R.id.item_binding)),
        root.findViewById(R.id.recycler_view), null);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

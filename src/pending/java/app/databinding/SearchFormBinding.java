package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Stores the button, both inputs, the title bar, the list and tvNameSearch. tvInput1, tvInput2,
 * tvNameUser and vDivide1 are discarded.
 */
public final class SearchFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction;

  @NonNull
  public final EditText etText1;

  @NonNull
  public final EditText etText2;

  @NonNull
  public final TitleBarBinding listPanel;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvNameSearch;

  /**
   * Four TextView arguments appear in a row, so passing them in a different order silently changes
   * which one is kept as tvNameSearch.
   */
  public SearchFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button bAction,
      @NonNull EditText etText1, @NonNull EditText etText2, @NonNull TitleBarBinding listPanel,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvInput1,
      @NonNull TextView tvInput2, @NonNull TextView tvNameSearch, @NonNull TextView tvNameUser,
      @NonNull View vDivide1) {
    this.rootView = rootView;
    this.bAction = bAction;
    this.etText1 = etText1;
    this.etText2 = etText2;
    this.listPanel = listPanel;
    this.recyclerItem = recyclerItem;
    this.tvNameSearch = tvNameSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}

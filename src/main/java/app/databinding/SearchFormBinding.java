/*
 * Binds the search_form layout. inflate builds it without a parent, looks up ten ids, and passes
 * title_bar through TitleBarBinding.bind. It then calls the constructor by position. The
 * constructor stores the button, both inputs, the title bar binding, the list and one text under
 * numbered names and again under aliases that name the same objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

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

  /** The same views under the names the feedback form reads (search_form.xml). */
  public final Button buttonPrimary;
  /**
   * editReason is etText1, filled from edit_reason; inputFirst, below, is etText2, filled from
   * input_first.
   */
  public final EditText editReason;
  public final EditText inputFirst;
  public final TitleBarBinding titleBar;
  public final RecyclerView recyclerView;
  /**
   * textLabel is tvNameSearch, which inflate fills from text_label.
   */
  public final TextView textLabel;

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
    this.buttonPrimary = bAction;
    this.editReason = etText1;
    this.inputFirst = etText2;
    this.titleBar = listPanel;
    this.recyclerView = recyclerItem;
    this.textLabel = tvNameSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root's layout_ attributes stay unapplied until a container
    // adds it. A lookup that misses stores null in its field and in that field's alias.
    View r = inflater.inflate(R.layout.search_form, null, false);
    return new SearchFormBinding((ConstraintLayout) r, r.findViewById(R.id.btn_submit), r.findViewById(R.id.edit_reason),
        r.findViewById(R.id.input_first), TitleBarBinding.bind(r.findViewById(R.id.title_bar)),
        r.findViewById(R.id.recycler_view), r.findViewById(R.id.tv_input1), r.findViewById(R.id.tv_input2),
        r.findViewById(R.id.text_label), r.findViewById(R.id.tv_name_user), r.findViewById(R.id.v_divide1));
  }
}

/*
 * Binds the content_detail layout. inflate creates the tree, attaches it on request, and hands it
 * to bind, which resolves twenty-one ids with requireViewById and wraps include_title in a
 * TitleBarBinding. The results go to the constructor purely by position. The constructor keeps a
 * subset and publishes each kept view under a numbered name and under a descriptive alias, and
 * each pair is one object. getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class ContentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Group groupText1;

  @NonNull
  public final Group groupText2;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final View vDivide6;

  @NonNull
  public final View vDivide7;

  // The tea list's names for the views above (TeaListFragment, layout content_detail, and its observers).
  @NonNull
  public final EditText editSearch, searchInput;

  @NonNull
  public final Group groupSearch, groupSearchTips;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerViewCategory, recyclerViewSubclass, recyclerViewTea, recyclerViewSearch;

  @NonNull
  public final TextView tvTitleName, tvTitleEffect, tvCancel;

  /**
   * viewSearchContainer is vDivide2, and viewTitleName and viewTitleEffect are vDivide6 and
   * vDivide7. The names differ, but each pair holds one view.
   */
  @NonNull
  public final View viewSearchContainer, viewTitleName, viewTitleEffect;

  /**
   * The parameter order is the contract with bind. The body copies the kept views into the
   * numbered fields first and then into the alias fields that share them.
   */
  public ContentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull EditText etInput, @NonNull Group groupText1,
      @NonNull Group groupText2, @NonNull TitleBarBinding titleBar,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull RecyclerView recyclerView4,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull View vDivide1, @NonNull View vDivide2,
      @NonNull View vDivide3, @NonNull View vDivide4, @NonNull View vDivide5,
      @NonNull View vDivide6, @NonNull View vDivide7) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.groupText1 = groupText1;
    this.groupText2 = groupText2;
    this.titleBar = titleBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.tvText1 = tvText1;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.vDivide2 = vDivide2;
    this.vDivide6 = vDivide6;
    this.vDivide7 = vDivide7;
    // The chained assignment makes editSearch and searchInput the very same EditText as etInput,
    // so text or listeners set through any of the three names act on one field.
    this.editSearch = this.searchInput = etInput;
    this.groupSearch = groupText1;
    this.groupSearchTips = groupText2;
    this.includeTitle = titleBar;
    this.recyclerViewCategory = recyclerView1;
    this.recyclerViewSubclass = recyclerView2;
    this.recyclerViewTea = recyclerView3;
    this.recyclerViewSearch = recyclerView4;
    this.tvTitleName = tvText1;
    this.tvTitleEffect = tvText3;
    this.tvCancel = tvText4;
    this.viewSearchContainer = vDivide2;
    this.viewTitleName = vDivide6;
    this.viewTitleEffect = vDivide7;
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The tree is
   * inflated unattached first so that bind receives the inflated root, not the parent.
   */
  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by id; a missing one throws IllegalArgumentException. */
  @NonNull
  public static ContentDetailBinding bind(@NonNull View root) {
    // Arguments match the constructor only by position. tv_cancel is the fourth TextView and
    // becomes tvText4/tvCancel. view_search_container is the second View and becomes
    // vDivide2/viewSearchContainer. Inserting or swapping one id here shifts every later field.
    // Each requireViewById result is cast to its parameter's type, so a view of another type fails
    // with ClassCastException.
    return new ContentDetailBinding((ConstraintLayout) root, ViewCompat.requireViewById(root, R.id.barrier_tabs),
        ViewCompat.requireViewById(root, R.id.barrier_lists), ViewCompat.requireViewById(root, R.id.edit_search),
        ViewCompat.requireViewById(root, R.id.group_search), ViewCompat.requireViewById(root, R.id.group_search_tips),
        TitleBarBinding.bind(ViewCompat.requireViewById(root, R.id.include_title)),
        ViewCompat.requireViewById(root, R.id.recycler_view_category), ViewCompat.requireViewById(root, R.id.recycler_view_subclass),
        ViewCompat.requireViewById(root, R.id.recycler_view_tea), ViewCompat.requireViewById(root, R.id.recycler_view_search),
        ViewCompat.requireViewById(root, R.id.tv_title_name), ViewCompat.requireViewById(root, R.id.tv_search_hint),
        ViewCompat.requireViewById(root, R.id.tv_title_effect), ViewCompat.requireViewById(root, R.id.tv_cancel),
        ViewCompat.requireViewById(root, R.id.v_divide_title), ViewCompat.requireViewById(root, R.id.view_search_container),
        ViewCompat.requireViewById(root, R.id.v_divide_tabs), ViewCompat.requireViewById(root, R.id.v_divide_category),
        ViewCompat.requireViewById(root, R.id.v_divide_search), ViewCompat.requireViewById(root, R.id.view_title_name),
        ViewCompat.requireViewById(root, R.id.view_title_effect));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}

/*
 * Binds fragment_tea_recommend by resolving every view with ViewCompat.requireViewById in bind and
 * passing them to a constructor that only stores them. Both inflate overloads end in bind, which
 * casts the root to ConstraintLayout. The included title bar is wrapped in its own
 * TitleBarBinding, and tvManage is also stored as saveButton, so both names act on one TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The common teas (TeaRecommendFragment, layout fragment_tea_recommend): title bar, the manage/save button (also
 * saveButton, the name TeaRecommendDragCallback uses), the user's common teas with the count tip and a divider,
 * and, while managing (groupContent), the name/effect tabs with the category, subcategory and tea lists to add from.
 */
public final class FragmentTeaRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView tvManage, saveButton, tvCommonNumTips, tvTitleName, tvTitleEffect;

  @NonNull
  public final View viewDivider, viewTitleName, viewTitleEffect;

  @NonNull
  public final RecyclerView recyclerViewTopTea, recyclerViewCategory, recyclerViewSubclass, recyclerViewTea;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * at once.
   */
  @NonNull
  public final Group groupContent;

  /**
   * Takes fourteen arguments in the same order bind looks them up; saveButton has no parameter
   * because it is filled from tvManage.
   */
  public FragmentTeaRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding includeTitle,
      @NonNull TextView tvManage, @NonNull TextView tvCommonNumTips, @NonNull View viewDivider,
      @NonNull RecyclerView recyclerViewTopTea, @NonNull TextView tvTitleName, @NonNull View viewTitleName,
      @NonNull TextView tvTitleEffect, @NonNull View viewTitleEffect, @NonNull RecyclerView recyclerViewCategory,
      @NonNull RecyclerView recyclerViewSubclass, @NonNull RecyclerView recyclerViewTea, @NonNull Group groupContent) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvManage = this.saveButton = tvManage;
    this.tvCommonNumTips = tvCommonNumTips;
    this.viewDivider = viewDivider;
    this.recyclerViewTopTea = recyclerViewTopTea;
    this.tvTitleName = tvTitleName;
    this.viewTitleName = viewTitleName;
    this.tvTitleEffect = tvTitleEffect;
    this.viewTitleEffect = viewTitleEffect;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewSubclass = recyclerViewSubclass;
    this.recyclerViewTea = recyclerViewTea;
    this.groupContent = groupContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeaRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent only shapes the root's layout params; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_tea_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by id; a missing one throws IllegalArgumentException. */
  @NonNull
  public static FragmentTeaRecommendBinding bind(@NonNull View root) {
    // Arguments evaluate left to right, so the first absent id in this list raises the exception
    // and no later lookup runs. For example, if view_divider is missing, include_title, tv_manage
    // and tv_common_num_tips have already been found, and the exception comes from the
    // view_divider lookup.
    return new FragmentTeaRecommendBinding((ConstraintLayout) root,
        TitleBarBinding.bind(ViewCompat.requireViewById(root, R.id.include_title)),
        ViewCompat.requireViewById(root, R.id.tv_manage), ViewCompat.requireViewById(root, R.id.tv_common_num_tips),
        ViewCompat.requireViewById(root, R.id.view_divider), ViewCompat.requireViewById(root, R.id.recycler_view_top_tea),
        ViewCompat.requireViewById(root, R.id.tv_title_name), ViewCompat.requireViewById(root, R.id.view_title_name),
        ViewCompat.requireViewById(root, R.id.tv_title_effect), ViewCompat.requireViewById(root, R.id.view_title_effect),
        ViewCompat.requireViewById(root, R.id.recycler_view_category),
        ViewCompat.requireViewById(root, R.id.recycler_view_subclass),
        ViewCompat.requireViewById(root, R.id.recycler_view_tea), ViewCompat.requireViewById(root, R.id.group_content));
  }
}

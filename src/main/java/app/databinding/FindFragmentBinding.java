/*
 * Binds the Find tab's twenty-three child views. inflate creates the layout and hands its root to
 * bind, which looks each view up in a fixed order and builds the binding only when all are
 * present. The constructor copies references and does no lookups itself, so tab, search and list
 * state lives in the views. Three Groups let one call change the visibility of several views
 * together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The Find tab (FindFragment, layout find_fragment): the drink / recommend / category tabs with their
 * underlines, the drink tab's search box, name and effect sub-tabs, category, subcategory and tea lists,
 * the search input with its results, and the effect and recommended-scheme lists. Every view passed in
 * is stored.
 */
public final class FindFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each top tab is a LinearLayout container followed by a plain View line, and the three pairs
   * (drink, recommend, category) appear in that order in the fields, the constructor and bind.
   */
  @NonNull
  public final LinearLayout viewDrinkTitleContainer;

  @NonNull
  public final View viewLineDrinkTitle;

  @NonNull
  public final LinearLayout viewRecommendTitleContainer;

  @NonNull
  public final View viewLineRecommendTitle;

  @NonNull
  public final LinearLayout viewCategoryTitleContainer;

  @NonNull
  public final View viewLineCategoryTitle;

  /**
   * The search area is split into the container, tvCustom, the EditText and tvCancel, each bound
   * on its own so each can get its own listener or visibility.
   */
  @NonNull
  public final LinearLayout viewSearchContainer;

  @NonNull
  public final TextView tvCustom;

  /**
   * editSearch is an EditText, so its getText() returns an Editable, not a String.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView tvCancel;

  /**
   * Sub-tab titles are TextViews paired with plain View markers: tvTitleName with viewTitleName,
   * and tvTitleEffect with viewTitleEffect.
   */
  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewTitleName;

  @NonNull
  public final TextView tvTitleEffect;

  @NonNull
  public final View viewTitleEffect;

  /**
   * Six separate RecyclerViews; none gets an adapter or layout manager here, and a RecyclerView
   * shows nothing without both.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewSubclass;

  @NonNull
  public final RecyclerView recyclerViewTea;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView recyclerViewEffect;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  /**
   * Groups are ConstraintLayout helpers: setVisibility on one applies to every view it references,
   * so the tea list and the search results can be switched group by group.
   */
  @NonNull
  public final Group groupTeaTitle;

  @NonNull
  public final Group groupTea;

  @NonNull
  public final Group groupSearch;

  /**
   * Takes the root plus twenty-three views in field order. Six RecyclerView, five View, four
   * LinearLayout and four TextView parameters share types, so a swapped pair still compiles and
   * binds the wrong view.
   */
  public FindFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewDrinkTitleContainer,
      @NonNull View viewLineDrinkTitle,
      @NonNull LinearLayout viewRecommendTitleContainer,
      @NonNull View viewLineRecommendTitle,
      @NonNull LinearLayout viewCategoryTitleContainer,
      @NonNull View viewLineCategoryTitle,
      @NonNull LinearLayout viewSearchContainer,
      @NonNull TextView tvCustom,
      @NonNull EditText editSearch,
      @NonNull TextView tvCancel,
      @NonNull TextView tvTitleName,
      @NonNull View viewTitleName,
      @NonNull TextView tvTitleEffect,
      @NonNull View viewTitleEffect,
      @NonNull RecyclerView recyclerViewCategory,
      @NonNull RecyclerView recyclerViewSubclass,
      @NonNull RecyclerView recyclerViewTea,
      @NonNull RecyclerView recyclerViewSearch,
      @NonNull RecyclerView recyclerViewEffect,
      @NonNull RecyclerView recyclerViewRecommend,
      @NonNull Group groupTeaTitle,
      @NonNull Group groupTea,
      @NonNull Group groupSearch) {
    this.rootView = rootView;
    this.viewDrinkTitleContainer = viewDrinkTitleContainer;
    this.viewLineDrinkTitle = viewLineDrinkTitle;
    this.viewRecommendTitleContainer = viewRecommendTitleContainer;
    this.viewLineRecommendTitle = viewLineRecommendTitle;
    this.viewCategoryTitleContainer = viewCategoryTitleContainer;
    this.viewLineCategoryTitle = viewLineCategoryTitle;
    this.viewSearchContainer = viewSearchContainer;
    this.tvCustom = tvCustom;
    this.editSearch = editSearch;
    this.tvCancel = tvCancel;
    this.tvTitleName = tvTitleName;
    this.viewTitleName = viewTitleName;
    this.tvTitleEffect = tvTitleEffect;
    this.viewTitleEffect = viewTitleEffect;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewSubclass = recyclerViewSubclass;
    this.recyclerViewTea = recyclerViewTea;
    this.recyclerViewSearch = recyclerViewSearch;
    this.recyclerViewEffect = recyclerViewEffect;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.groupTeaTitle = groupTeaTitle;
    this.groupTea = groupTea;
    this.groupSearch = groupSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, which leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so the view passed to bind is the layout's root, and it is added
    // only afterwards when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.find_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is set before each lookup so the throw after the block
    // names whichever one failed.
    int id;
    // Lookups run in field order and stop at the first null. For example, if recycler_view_search
    // is missing, the seventeen ids before it were found, the five after it are never tried, and
    // id ends as R.id.recycler_view_search.
    missingId: {
      id = R.id.view_drink_title_container;
      LinearLayout viewDrinkTitleContainer = rootView.findViewById(id);
      if (viewDrinkTitleContainer == null) {
        break missingId;
      }

      id = R.id.view_line_drink_title;
      View viewLineDrinkTitle = rootView.findViewById(id);
      if (viewLineDrinkTitle == null) {
        break missingId;
      }

      id = R.id.view_recommend_title_container;
      LinearLayout viewRecommendTitleContainer = rootView.findViewById(id);
      if (viewRecommendTitleContainer == null) {
        break missingId;
      }

      id = R.id.view_line_recommend_title;
      View viewLineRecommendTitle = rootView.findViewById(id);
      if (viewLineRecommendTitle == null) {
        break missingId;
      }

      id = R.id.view_category_title_container;
      LinearLayout viewCategoryTitleContainer = rootView.findViewById(id);
      if (viewCategoryTitleContainer == null) {
        break missingId;
      }

      id = R.id.view_line_category_title;
      View viewLineCategoryTitle = rootView.findViewById(id);
      if (viewLineCategoryTitle == null) {
        break missingId;
      }

      id = R.id.view_search_container;
      LinearLayout viewSearchContainer = rootView.findViewById(id);
      if (viewSearchContainer == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      // The declared type EditText is the type findViewById's generic return is cast to, so a view
      // with this id of another type throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_title_name;
      View viewTitleName = rootView.findViewById(id);
      if (viewTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_effect;
      TextView tvTitleEffect = rootView.findViewById(id);
      if (tvTitleEffect == null) {
        break missingId;
      }

      id = R.id.view_title_effect;
      View viewTitleEffect = rootView.findViewById(id);
      if (viewTitleEffect == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = rootView.findViewById(id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_subclass;
      RecyclerView recyclerViewSubclass = rootView.findViewById(id);
      if (recyclerViewSubclass == null) {
        break missingId;
      }

      id = R.id.recycler_view_tea;
      RecyclerView recyclerViewTea = rootView.findViewById(id);
      if (recyclerViewTea == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_effect;
      RecyclerView recyclerViewEffect = rootView.findViewById(id);
      if (recyclerViewEffect == null) {
        break missingId;
      }

      id = R.id.recycler_view_recommend;
      RecyclerView recyclerViewRecommend = rootView.findViewById(id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      // Group views are found by id like any other view, since a Group is itself a View in the
      // hierarchy.
      id = R.id.group_tea_title;
      Group groupTeaTitle = rootView.findViewById(id);
      if (groupTeaTitle == null) {
        break missingId;
      }

      id = R.id.group_tea;
      Group groupTea = rootView.findViewById(id);
      if (groupTea == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = rootView.findViewById(id);
      if (groupSearch == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new FindFragmentBinding((ConstraintLayout) rootView, viewDrinkTitleContainer, viewLineDrinkTitle, viewRecommendTitleContainer, viewLineRecommendTitle, viewCategoryTitleContainer, viewLineCategoryTitle, viewSearchContainer, tvCustom, editSearch, tvCancel, tvTitleName, viewTitleName, tvTitleEffect, viewTitleEffect, recyclerViewCategory, recyclerViewSubclass, recyclerViewTea, recyclerViewSearch, recyclerViewEffect, recyclerViewRecommend, groupTeaTitle, groupTea, groupSearch);
    }
    // getResourceName gives the full resource name, ending in id/group_search when the last lookup
    // is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_brew layout to a ConstraintLayout root and thirteen views. These are a content
 * panel, the current temperature text, four function containers, a TemperatureControlBar with its
 * target temperature and confirm texts, a logo view and two ConstraintLayout Groups. inflate
 * creates the view tree and passes its root to bind. bind checks the ids one at a time in
 * constructor order and throws at the first absent one, so a finished binding never holds a null
 * field. getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;
import com.belveza.box.view.TemperatureControlBar;

/**
 * Holds the brew and temperature popup (layout pop_brew, used by BrewTemperaturePopup): the
 * full-screen root, the content panel, the four function containers (groupControl), and the
 * boil or warm confirmation view (groupFunction) with its logo, name, temperature bar and target
 * temperature.
 */
public final class PopBrewBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout. The Groups below also rely on that parent,
   * since a ConstraintLayout Group acts on views inside its ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several entries are plain View, so any view class in the layout passes these lookups. Only the
   * TextView, Group and TemperatureControlBar ids must match a class.
   */
  @NonNull
  public final View viewContentContainer;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final View viewBrewContainer;

  @NonNull
  public final View viewBoilContainer;

  @NonNull
  public final View viewWarmContainer;

  @NonNull
  public final View viewTeaContainer;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once. This lets
   * callers show or hide a whole set through one field.
   */
  @NonNull
  public final Group groupControl;

  @NonNull
  public final View viewFunctionLogo;

  @NonNull
  public final TextView tvFunction;

  /**
   * A custom view class. The layout element with id temperature_bar must be this class or a
   * subclass of it.
   */
  @NonNull
  public final TemperatureControlBar temperatureBar;

  @NonNull
  public final TextView tvTargetTemperature;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final Group groupFunction;

  /**
   * Assigns the thirteen views and the root in parameter order and does not check for null. Direct
   * callers must keep that order and pass real views.
   */
  public PopBrewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewContentContainer,
      @NonNull TextView tvCurrentTemperature,
      @NonNull View viewBrewContainer,
      @NonNull View viewBoilContainer,
      @NonNull View viewWarmContainer,
      @NonNull View viewTeaContainer,
      @NonNull Group groupControl,
      @NonNull View viewFunctionLogo,
      @NonNull TextView tvFunction,
      @NonNull TemperatureControlBar temperatureBar,
      @NonNull TextView tvTargetTemperature,
      @NonNull TextView btnConfirm,
      @NonNull Group groupFunction) {
    this.rootView = rootView;
    this.viewContentContainer = viewContentContainer;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.viewBrewContainer = viewBrewContainer;
    this.viewBoilContainer = viewBoilContainer;
    this.viewWarmContainer = viewWarmContainer;
    this.viewTeaContainer = viewTeaContainer;
    this.groupControl = groupControl;
    this.viewFunctionLogo = viewFunctionLogo;
    this.tvFunction = tvFunction;
    this.temperatureBar = temperatureBar;
    this.tvTargetTemperature = tvTargetTemperature;
    this.btnConfirm = btnConfirm;
    this.groupFunction = groupFunction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBrewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBrewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters. Passing false keeps the return value as this
    // layout's root, which bind casts; attaching follows through addView. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_brew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static PopBrewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null, the break leaves id naming the
    // first view not found and skips the return. Example: if view_warm_container is absent, the
    // first four lookups succeed, id stays at R.id.view_warm_container, and the throw below names
    // it.
    missingId: {
      id = R.id.view_content_container;
      View viewContentContainer = rootView.findViewById(id);
      if (viewContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = rootView.findViewById(id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.view_brew_container;
      View viewBrewContainer = rootView.findViewById(id);
      if (viewBrewContainer == null) {
        break missingId;
      }

      id = R.id.view_boil_container;
      View viewBoilContainer = rootView.findViewById(id);
      if (viewBoilContainer == null) {
        break missingId;
      }

      id = R.id.view_warm_container;
      View viewWarmContainer = rootView.findViewById(id);
      if (viewWarmContainer == null) {
        break missingId;
      }

      id = R.id.view_tea_container;
      View viewTeaContainer = rootView.findViewById(id);
      if (viewTeaContainer == null) {
        break missingId;
      }

      id = R.id.group_control;
      Group groupControl = rootView.findViewById(id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.view_function_logo;
      View viewFunctionLogo = rootView.findViewById(id);
      if (viewFunctionLogo == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = rootView.findViewById(id);
      if (tvFunction == null) {
        break missingId;
      }

      // findViewById returns its result already cast to the declared local type. A view of another
      // class at this id therefore throws ClassCastException here instead of reaching the null
      // check.
      id = R.id.temperature_bar;
      TemperatureControlBar temperatureBar = rootView.findViewById(id);
      if (temperatureBar == null) {
        break missingId;
      }

      id = R.id.tv_target_temperature;
      TextView tvTargetTemperature = rootView.findViewById(id);
      if (tvTargetTemperature == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.group_function;
      Group groupFunction = rootView.findViewById(id);
      if (groupFunction == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast runs last, after every id
      // check.
      return new PopBrewBinding((ConstraintLayout) rootView, viewContentContainer, tvCurrentTemperature, viewBrewContainer, viewBoilContainer, viewWarmContainer, viewTeaContainer, groupControl, viewFunctionLogo, tvFunction, temperatureBar, tvTargetTemperature, btnConfirm, groupFunction);
    }
    // The resource name of the id at which the lookups stopped becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_moisture_menu layout to typed fields: a ConstraintLayout root and nine TextViews,
 * with tv_all first and eight more entries after it. A caller either inflates through inflate,
 * which passes the new root to bind, or hands an already inflated root straight to bind. Both
 * paths end in the public constructor, so every field of a finished binding holds a non-null view.
 * getRoot returns that same ConstraintLayout, and callers use it as the view to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * Holds the body-index filter menu (layout pop_moisture_menu, used by MoistureMenuPopup): one text
 * per item, all first.
 */
public final class MoistureMenuBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the top element of the layout must be a
   * ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvWaterRate;

  @NonNull
  public final TextView tvFatRate;

  @NonNull
  public final TextView tvMuscleRate;

  @NonNull
  public final TextView tvBoneWeight;

  @NonNull
  public final TextView tvBmr;

  @NonNull
  public final TextView tvVfal;

  @NonNull
  public final TextView tvBodyAge;

  @NonNull
  public final TextView tvBmi;

  public MoistureMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAll,
      @NonNull TextView tvWaterRate,
      @NonNull TextView tvFatRate,
      @NonNull TextView tvMuscleRate,
      @NonNull TextView tvBoneWeight,
      @NonNull TextView tvBmr,
      @NonNull TextView tvVfal,
      @NonNull TextView tvBodyAge,
      @NonNull TextView tvBmi) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvWaterRate = tvWaterRate;
    this.tvFatRate = tvFatRate;
    this.tvMuscleRate = tvMuscleRate;
    this.tvBoneWeight = tvBoneWeight;
    this.tvBmr = tvBmr;
    this.tvVfal = tvVfal;
    this.tvBodyAge = tvBodyAge;
    this.tvBmi = tvBmi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoistureMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoistureMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent but attachToParent false, so parent only supplies layout parameters
    // and the call returns the layout's own root, not parent, which is what bind needs. Attaching
    // is then done by hand. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_moisture_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static MoistureMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before looking it up, so a break leaves id on the first view that
    // was not found. Control then skips the return and falls through to the throw. Example: if
    // tv_fat_rate is absent, tv_all and tv_water_rate are found, id is left at R.id.tv_fat_rate,
    // and the exception names that id.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_water_rate;
      TextView tvWaterRate = rootView.findViewById(id);
      if (tvWaterRate == null) {
        break missingId;
      }

      id = R.id.tv_fat_rate;
      TextView tvFatRate = rootView.findViewById(id);
      if (tvFatRate == null) {
        break missingId;
      }

      id = R.id.tv_muscle_rate;
      TextView tvMuscleRate = rootView.findViewById(id);
      if (tvMuscleRate == null) {
        break missingId;
      }

      id = R.id.tv_bone_weight;
      TextView tvBoneWeight = rootView.findViewById(id);
      if (tvBoneWeight == null) {
        break missingId;
      }

      id = R.id.tv_bmr;
      TextView tvBmr = rootView.findViewById(id);
      if (tvBmr == null) {
        break missingId;
      }

      id = R.id.tv_vfal;
      TextView tvVfal = rootView.findViewById(id);
      if (tvVfal == null) {
        break missingId;
      }

      id = R.id.tv_body_age;
      TextView tvBodyAge = rootView.findViewById(id);
      if (tvBodyAge == null) {
        break missingId;
      }

      id = R.id.tv_bmi;
      TextView tvBmi = rootView.findViewById(id);
      if (tvBmi == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast of the root comes last, so a root of
      // the wrong class fails only after every id has been checked.
      return new MoistureMenuBinding((ConstraintLayout) rootView, tvAll, tvWaterRate, tvFatRate, tvMuscleRate, tvBoneWeight, tvBmr, tvVfal, tvBodyAge, tvBmi);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as a readable resource name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

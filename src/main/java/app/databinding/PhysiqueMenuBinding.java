/*
 * Binds the pop_physique_menu layout to a ConstraintLayout root and ten TextViews: tv_all and nine
 * more entries. inflate builds the view tree and passes its root to bind. bind looks up each id in
 * constructor order and either builds the binding or throws, so a caller never holds a binding
 * with a null field. getRoot returns the root that was cast in bind.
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
 * Holds the physique filter menu (layout pop_physique_menu, used by PhysiqueMenuPopup): one text
 * per item, all first.
 */
public final class PhysiqueMenuBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, cast to ConstraintLayout. A layout whose top element is
   * of another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPingHe;

  @NonNull
  public final TextView tvQiXu;

  @NonNull
  public final TextView tvYangXu;

  @NonNull
  public final TextView tvYinXu;

  @NonNull
  public final TextView tvTanShi;

  @NonNull
  public final TextView tvShiRe;

  @NonNull
  public final TextView tvXueYu;

  @NonNull
  public final TextView tvQiYu;

  @NonNull
  public final TextView tvTeBing;

  /**
   * Takes the ten texts in the same order that bind finds them and assigns them without checking.
   * A direct caller must pass views that are not null.
   */
  public PhysiqueMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAll,
      @NonNull TextView tvPingHe,
      @NonNull TextView tvQiXu,
      @NonNull TextView tvYangXu,
      @NonNull TextView tvYinXu,
      @NonNull TextView tvTanShi,
      @NonNull TextView tvShiRe,
      @NonNull TextView tvXueYu,
      @NonNull TextView tvQiYu,
      @NonNull TextView tvTeBing) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvPingHe = tvPingHe;
    this.tvQiXu = tvQiXu;
    this.tvYangXu = tvYangXu;
    this.tvYinXu = tvYinXu;
    this.tvTanShi = tvTanShi;
    this.tvShiRe = tvShiRe;
    this.tvXueYu = tvXueYu;
    this.tvQiYu = tvQiYu;
    this.tvTeBing = tvTeBing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysiqueMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysiqueMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so that layout parameters are generated. attachToParent false makes
    // inflate return this layout's root, which bind then casts; attaching is done afterwards with
    // addView. Setting attachToParent to true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_physique_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static PhysiqueMenuBinding bind(@NonNull View rootView) {
    int id;
    // The block label is the target of every break. id always holds the id of the latest lookup,
    // so after a break it names the first view not found, and the return inside the block is
    // skipped. Example: if tv_yin_xu is absent, the first four lookups succeed, id is left at
    // R.id.tv_yin_xu, and the throw below names it.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_ping_he;
      TextView tvPingHe = rootView.findViewById(id);
      if (tvPingHe == null) {
        break missingId;
      }

      id = R.id.tv_qi_xu;
      TextView tvQiXu = rootView.findViewById(id);
      if (tvQiXu == null) {
        break missingId;
      }

      id = R.id.tv_yang_xu;
      TextView tvYangXu = rootView.findViewById(id);
      if (tvYangXu == null) {
        break missingId;
      }

      id = R.id.tv_yin_xu;
      TextView tvYinXu = rootView.findViewById(id);
      if (tvYinXu == null) {
        break missingId;
      }

      id = R.id.tv_tan_shi;
      TextView tvTanShi = rootView.findViewById(id);
      if (tvTanShi == null) {
        break missingId;
      }

      id = R.id.tv_shi_re;
      TextView tvShiRe = rootView.findViewById(id);
      if (tvShiRe == null) {
        break missingId;
      }

      id = R.id.tv_xue_yu;
      TextView tvXueYu = rootView.findViewById(id);
      if (tvXueYu == null) {
        break missingId;
      }

      id = R.id.tv_qi_yu;
      TextView tvQiYu = rootView.findViewById(id);
      if (tvQiYu == null) {
        break missingId;
      }

      id = R.id.tv_te_bing;
      TextView tvTeBing = rootView.findViewById(id);
      if (tvTeBing == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null. The root is cast here, after the
      // id checks.
      return new PhysiqueMenuBinding((ConstraintLayout) rootView, tvAll, tvPingHe, tvQiXu, tvYangXu, tvYinXu, tvTanShi, tvShiRe, tvXueYu, tvQiYu, tvTeBing);
    }
    // Builds the exception text from the resource name of the id where the lookups stopped, so it
    // names a resource, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

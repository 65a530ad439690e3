/*
 * Binds the picker_remedy layout to a ConstraintLayout root and fifteen views. There are three
 * rows, each made of a container View, a label TextView and a plain marker View, followed by the
 * bell and voice texts, tvContentRemind, and the cancel and confirm TextViews. inflate creates the
 * view tree and passes its root to bind. bind looks up the fifteen ids in constructor order and
 * builds the binding only when all of them are found. getRoot returns the root that bind cast.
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
 * Holds the reminder-mode picker (layout picker_remedy, used by RemedyRemindPopup): three clickable
 * rows (no reminder, initiative, passive), each with a label and a selection marker, the bell and
 * voice toggles, the description text tvContentRemind, and the cancel and confirm buttons.
 */
public final class PickerRemedyBinding implements ViewBinding {
  /**
   * bind casts the root to this class, so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each row arrives as three views in the same order: container, label, then marker. bind looks
   * them up row by row in that order.
   */
  @NonNull
  public final View viewNoRemindContainer;

  @NonNull
  public final TextView tvNoRemind;

  @NonNull
  public final View viewNoRemind;

  @NonNull
  public final View viewInitiativeContainer;

  @NonNull
  public final TextView tvInitiative;

  @NonNull
  public final View viewInitiative;

  @NonNull
  public final View viewPassivityContainer;

  @NonNull
  public final TextView tvPassivity;

  @NonNull
  public final View viewPassivity;

  @NonNull
  public final TextView tvBellRemind;

  @NonNull
  public final TextView tvVoiceRemind;

  @NonNull
  public final TextView tvContentRemind;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Assigns the fifteen views in parameter order without checking. Anyone calling it directly
   * instead of through bind must pass non-null views.
   */
  public PickerRemedyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewNoRemindContainer,
      @NonNull TextView tvNoRemind,
      @NonNull View viewNoRemind,
      @NonNull View viewInitiativeContainer,
      @NonNull TextView tvInitiative,
      @NonNull View viewInitiative,
      @NonNull View viewPassivityContainer,
      @NonNull TextView tvPassivity,
      @NonNull View viewPassivity,
      @NonNull TextView tvBellRemind,
      @NonNull TextView tvVoiceRemind,
      @NonNull TextView tvContentRemind,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.viewNoRemindContainer = viewNoRemindContainer;
    this.tvNoRemind = tvNoRemind;
    this.viewNoRemind = viewNoRemind;
    this.viewInitiativeContainer = viewInitiativeContainer;
    this.tvInitiative = tvInitiative;
    this.viewInitiative = viewInitiative;
    this.viewPassivityContainer = viewPassivityContainer;
    this.tvPassivity = tvPassivity;
    this.viewPassivity = viewPassivity;
    this.tvBellRemind = tvBellRemind;
    this.tvVoiceRemind = tvVoiceRemind;
    this.tvContentRemind = tvContentRemind;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerRemedyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerRemedyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout parameters. Because attachToParent is false here, inflate
    // returns this layout's root, not the parent, and that root is what bind expects.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.picker_remedy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id and throws NullPointerException naming the first one missing.
   */
  @NonNull
  public static PickerRemedyBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before every lookup, and a null result breaks out of the labelled block.
    // That leaves id on the first absent view and skips the return. Example: if view_initiative is
    // absent, the first five lookups succeed, id ends at R.id.view_initiative, and the message
    // names it.
    missingId: {
      id = R.id.view_no_remind_container;
      View viewNoRemindContainer = rootView.findViewById(id);
      if (viewNoRemindContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = rootView.findViewById(id);
      if (tvNoRemind == null) {
        break missingId;
      }

      // The marker views are looked up as plain View, so any view class satisfies these lookups.
      // The label and button ids must resolve to TextView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.view_no_remind;
      View viewNoRemind = rootView.findViewById(id);
      if (viewNoRemind == null) {
        break missingId;
      }

      id = R.id.view_initiative_container;
      View viewInitiativeContainer = rootView.findViewById(id);
      if (viewInitiativeContainer == null) {
        break missingId;
      }

      id = R.id.tv_initiative;
      TextView tvInitiative = rootView.findViewById(id);
      if (tvInitiative == null) {
        break missingId;
      }

      id = R.id.view_initiative;
      View viewInitiative = rootView.findViewById(id);
      if (viewInitiative == null) {
        break missingId;
      }

      id = R.id.view_passivity_container;
      View viewPassivityContainer = rootView.findViewById(id);
      if (viewPassivityContainer == null) {
        break missingId;
      }

      id = R.id.tv_passivity;
      TextView tvPassivity = rootView.findViewById(id);
      if (tvPassivity == null) {
        break missingId;
      }

      id = R.id.view_passivity;
      View viewPassivity = rootView.findViewById(id);
      if (viewPassivity == null) {
        break missingId;
      }

      id = R.id.tv_bell_remind;
      TextView tvBellRemind = rootView.findViewById(id);
      if (tvBellRemind == null) {
        break missingId;
      }

      id = R.id.tv_voice_remind;
      TextView tvVoiceRemind = rootView.findViewById(id);
      if (tvVoiceRemind == null) {
        break missingId;
      }

      id = R.id.tv_content_remind;
      TextView tvContentRemind = rootView.findViewById(id);
      if (tvContentRemind == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups found their views. The root cast comes after every
      // id check.
      return new PickerRemedyBinding((ConstraintLayout) rootView, viewNoRemindContainer, tvNoRemind, viewNoRemind, viewInitiativeContainer, tvInitiative, viewInitiative, viewPassivityContainer, tvPassivity, viewPassivity, tvBellRemind, tvVoiceRemind, tvContentRemind, btnCancel, btnConfirm);
    }
    // Converts the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

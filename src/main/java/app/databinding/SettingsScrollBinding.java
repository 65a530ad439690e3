/*
 * Binds the calendar entry form: a scrolling screen with buttons, name and description fields, an
 * all-day switch, a reminder container, and start, end, repeat and ringtone labels. inflate finds
 * twelve views by id and passes null for the other slots of the forty-argument constructor. The
 * constructor stores each found view twice, once under a generic field and once under a form name,
 * so both names reach the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class SettingsScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  /** The calendar entry form's names for the same views (settings_scroll.xml). */
  public final Button btnAddRemind, btnSave, btnCancel;
  public final EditText editName, editDescription;
  public final LinearLayout llRemindContainer;
  public final SwitchCompat switchAllDay;
  public final TextView tvStart, tvEnd, tvRepeat, tvRingtone;
  public final View viewRepeat;

  public SettingsScrollBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull EditText editText, @NonNull EditText editText2, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout linearLayout, @NonNull SwitchCompat switchCompat,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull View view, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9,
      @NonNull View view10, @NonNull View view11, @NonNull View view12,
      @NonNull View view13, @NonNull View view14, @NonNull View view15) {
    // Generic fields read shifted arguments. button2 and button3 take button3 and button4 (save
    // and cancel). textView to textView4 take textView2, textView5, textView7 and textView8 (end,
    // repeat, ringtone, start), and view takes view11. The named fields below repeat the same
    // picks, so changing one mapping means changing its twin.
    this.rootView = rootView;
    this.button = button;
    this.button2 = button3;
    this.button3 = button4;
    this.editText = editText;
    this.editText2 = editText2;
    this.linearLayout = linearLayout;
    this.switchCompat = switchCompat;
    this.textView = textView2;
    this.textView2 = textView5;
    this.textView3 = textView7;
    this.textView4 = textView8;
    this.view = view11;
    this.btnAddRemind = button;
    this.btnSave = button3;
    this.btnCancel = button4;
    this.editName = editText;
    this.editDescription = editText2;
    this.llRemindContainer = linearLayout;
    this.switchAllDay = switchCompat;
    this.tvStart = textView8;
    this.tvEnd = textView2;
    this.tvRepeat = textView5;
    this.tvRingtone = textView7;
    this.viewRepeat = view11;
  }

  /** Inflates settings_scroll, the calendar entry form. */
  @NonNull
  public static SettingsScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is detached until the caller sets it as content. The
    // cast needs a NestedScrollView root.
    NestedScrollView root = (NestedScrollView) inflater.inflate(R.layout.settings_scroll, null, false);
    // Slots are filled by position. The second button slot, the five image slots, contentLayout,
    // the text slots the constructor does not read, and fourteen of the fifteen view slots get
    // null. view_repeat sits in the eleventh view slot because the constructor reads view11. The
    // lookups are unchecked, so an id missing from the layout yields a null field.
    return new SettingsScrollBinding(root, root.findViewById(R.id.btn_add_remind), null,
        root.findViewById(R.id.btn_save), root.findViewById(R.id.btn_cancel), root.findViewById(R.id.edit_name),
        root.findViewById(R.id.edit_description), null, null, null, null, null, null,
        root.findViewById(R.id.ll_remind_container), root.findViewById(R.id.switch_all_day), null,
        root.findViewById(R.id.tv_end), null, null, root.findViewById(R.id.tv_repeat), null,
        root.findViewById(R.id.tv_ringtone), root.findViewById(R.id.tv_start), null, null, null, null, null, null,
        null, null, null, null, null, null, root.findViewById(R.id.view_repeat), null, null, null, null);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

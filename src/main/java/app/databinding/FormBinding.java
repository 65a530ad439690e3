/*
 * Binds the form layout. inflate builds it without a parent, looks up eleven views by id, and
 * passes the root view itself to TitleBarBinding2.bind. It then calls the constructor by position.
 * The constructor stores the two buttons, the input, the two groups, the three images, the title
 * bar binding, the list and the title under numbered names and again under aliases, and each pair
 * points at one object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button bAction1;

  @NonNull
  public final Button bAction2;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Group groupText1;

  @NonNull
  public final Group groupText2;

  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView ivAction3;

  @NonNull
  public final TitleBarBinding2 action;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /** The same views under the names the comment screen reads. */
  @NonNull
  public final Button buttonPrimary, buttonSecondary;

  @NonNull
  public final EditText edtTxtMessage;

  @NonNull
  public final Group groupFirst, groupTxtInput;

  @NonNull
  public final ImageView imageFirst, imageSecond, imageThird;

  @NonNull
  public final TitleBarBinding2 actionPanel;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is tied to inflate's call: bAction1 becomes buttonPrimary and bAction2
   * becomes buttonSecondary, and the title bar binding becomes actionPanel.
   */
  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button bAction1, @NonNull Button bAction2, @NonNull EditText etInput,
      @NonNull Group groupText1, @NonNull Group groupText2, @NonNull ImageView ivAction1,
      @NonNull ImageView ivAction2, @NonNull ImageView ivAction3,
      @NonNull TitleBarBinding2 action, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View vHead1,
      @NonNull View vHead2, @NonNull View vHead3, @NonNull View vHead4) {
    this.rootView = rootView;
    this.bAction1 = bAction1;
    this.bAction2 = bAction2;
    this.etInput = etInput;
    this.groupText1 = groupText1;
    this.groupText2 = groupText2;
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.ivAction3 = ivAction3;
    this.action = action;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    // The aliases copy references, not views. Setting text or visibility through edtTxtMessage is
    // the same as doing it through etInput.
    this.buttonPrimary = bAction1;
    this.buttonSecondary = bAction2;
    this.edtTxtMessage = etInput;
    this.groupFirst = groupText1;
    this.groupTxtInput = groupText2;
    this.imageFirst = ivAction1;
    this.imageSecond = ivAction2;
    this.imageThird = ivAction3;
    this.actionPanel = action;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * CommentActivity's layout (form): the title bar with mark-all-read, the messages, the text input with send or the
   * hold-to-record button, and the recording tip over them.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    // Because there is no parent, the root's layout_ attributes are not turned into LayoutParams
    // until a container adds it.
    View v = inflater.inflate(R.layout.form, null, false);
    // By position, btn_send fills bAction1, btn_record fills bAction2, img_switch fills ivAction3,
    // and ll_content_container fills the LinearLayout slot; a view of another type there fails
    // with ClassCastException. The nulls take the barrier and the four vHead slots.
    // TitleBarBinding2.bind receives the whole root rather than a child found by id.
    return new FormBinding((ConstraintLayout) v, null, v.findViewById(R.id.btn_send), v.findViewById(R.id.btn_record),
        v.findViewById(R.id.edt_txt_message), v.findViewById(R.id.group_first), v.findViewById(R.id.group_txt_input),
        v.findViewById(R.id.image_first), v.findViewById(R.id.image_second), v.findViewById(R.id.img_switch),
        TitleBarBinding2.bind(v), v.findViewById(R.id.ll_content_container), v.findViewById(R.id.recyclerView_message),
        v.findViewById(R.id.title_text), null, null, null, null);
  }
}

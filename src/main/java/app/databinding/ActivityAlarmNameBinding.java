/*
 * Only inflate builds the binding. It reads activity_alarm_name without a parent and casts the
 * root to ConstraintLayout. The private constructor then resolves the title bar include and the
 * name field once by findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/** The alarm name screen (activity_alarm_name.xml): the title bar with save, and the name. */
public final class ActivityAlarmNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding2 includeTitle;

  @NonNull
  public final EditText edtTxtName;

  private ActivityAlarmNameBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The include is wrapped in TitleBarBinding2, a separate class from the TitleBarBinding the
    // other screens use.
    includeTitle = TitleBarBinding2.bind(rootView.findViewById(R.id.include_title));
    edtTxtName = rootView.findViewById(R.id.edt_txt_name);
  }

  @NonNull
  public static ActivityAlarmNameBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityAlarmNameBinding((ConstraintLayout) inflater.inflate(R.layout.activity_alarm_name, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

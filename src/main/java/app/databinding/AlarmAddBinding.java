/*
 * Resolves the alarm form's views once in the private constructor and exposes them as final
 * fields. The constructor is reached only through inflate, and the title bar is wrapped by
 * TitleBarBinding2.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.R;

/**
 * The alarm form (alarm_add.xml): the title bar with save, the time wheels' place, the repeat days, the name and
 * the ringtone rows, and delete.
 */
public final class AlarmAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding2 includeTitle;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final TextView repeatText, nameText, ringtoneText, btnDelete;

  private AlarmAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The title bar lookup goes through include_title and TitleBarBinding2, a different binding
    // class from the TitleBarBinding the other layouts use.
    includeTitle = TitleBarBinding2.bind(rootView.findViewById(R.id.include_title));
    pickerContainer = rootView.findViewById(R.id.picker_container);
    repeatText = rootView.findViewById(R.id.repeat_text);
    nameText = rootView.findViewById(R.id.name_text);
    ringtoneText = rootView.findViewById(R.id.ringtone_text);
    btnDelete = rootView.findViewById(R.id.btn_delete);
  }

  @NonNull
  public static AlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is cast to ConstraintLayout before the constructor sees it, so a root of
    // another type throws ClassCastException here.
    return new AlarmAddBinding((ConstraintLayout) inflater.inflate(R.layout.alarm_add, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

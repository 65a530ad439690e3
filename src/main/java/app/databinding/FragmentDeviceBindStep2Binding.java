/*
 * Inflates and binds the second device-binding step, finding its next button, picture, nested
 * title bar, text and tip. Each inflate overload hands its root to bind, and bind routes every
 * lookup through find, so a missing id stops construction; the button and title bar are the only
 * views stored, each reachable under two names for the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.belveza.box.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceBindStep2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TitleBarBinding titleBar;

  /** The button and the title bar under the names the step reads. */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TitleBarBinding includeTitle;

  public FragmentDeviceBindStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button button0, @NonNull ImageView iv,
      @NonNull TitleBarBinding titleBar0, @NonNull TextView textView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.button = button0;
    this.titleBar = titleBar0;
    this.btnNext = button0;
    this.includeTitle = titleBar0;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentDeviceBindStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBindStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device_bind_step2, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** The step's picture, title bar, text and tip by id (fragment_device_bind_step2). */
    @NonNull
    public static FragmentDeviceBindStep2Binding bind(@NonNull View rootView) {
        // Java evaluates these lookups left to right, so when several ids are absent the exception
        // reports the earliest of btn_next, iv, include_title, text_view and tv_tip.
        return new FragmentDeviceBindStep2Binding((ConstraintLayout) rootView, find(rootView, R.id.btn_next), find(rootView, R.id.iv),
                TitleBarBinding.bind(find(rootView, R.id.include_title)), find(rootView, R.id.text_view), find(rootView, R.id.tv_tip));
    }

    /**
     * The result type V is taken from the parameter it fills, so a view of the wrong class throws
     * ClassCastException at the call site, and a null lookup throws NullPointerException naming
     * the missing resource.
     */
    private static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}

/*
 * Shows or hides MyFragment's viewPointMessage dot from a Result holding a Boolean, and toasts the
 * exception message when the Result failed. A failed Result leaves the dot's visibility unchanged.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import android.view.View;

import com.belveza.box.ui.mine.MyFragment;

import app.databinding.FragmentMyBinding;
import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
public final class MyFragmentVisibilityObserver implements Observer {
    public final MyFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyFragment myFragment = this.fragment;
        Result result = (Result) obj;
        Object value = ResultReader.valueOf(result);
        // A failed Result carries an exception; anything else counts as success, including null.
        boolean success = !((ResultReader.exceptionOf(result) != null));
        if (success) {
            View viewPointMessage = myFragment.getBinding().viewPointMessage;
            // For example, false, null or any value that is not a Boolean gives GONE, which also
            // frees the dot's layout space; only Boolean.TRUE gives VISIBLE.
            Object value2 = ResultReader.valueOf(result);
            // The dot is shown only when the result is exactly true
            viewPointMessage.setVisibility(!Boolean.TRUE.equals((ResultReader.exceptionOf(result) != null) ? null : value2)
                    ? View.GONE : View.VISIBLE);
        } else {
            // On failure only the toast happens, and only when the exception carries a non-null
            // message.
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

    public MyFragmentVisibilityObserver(MyFragment myFragment) {
        this.fragment = myFragment;
    }
}

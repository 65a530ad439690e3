package app.mine.handlers;

import android.view.View;

import com.belveza.box.ui.mine.MyFragment;

import app.databinding.FragmentMyBinding;
import app.util3.ToastUtils;
/**
 * Observes a result wrapper and toggles the message dot on the My screen; a failed result only
 * shows its error message.
 */
public final class MyFragmentVisibilityObserver implements c.n.v {
    public final MyFragment fragment;

    @Override
    public final void a(Object obj) {
        MyFragment myFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultType = MyFragment.defaultType;
        Object value = result.a_4;
        // A value of type i.e_2.a marks failure; anything else counts as success, including null.
        boolean success = !(value instanceof i.e_2.a);
        if (success) {
            View viewPointMessage = ((FragmentMyBinding) myFragment.binding).viewPointMessage;
            // The value is read again and the failure check repeated, so a failure marker can
            // never be compared as a Boolean.
            Object value2 = result.a_4;
            // The dot is shown only when the result is exactly true
            viewPointMessage.setVisibility(!Boolean.TRUE.equals(value2 instanceof i.e_2.a ? null : value2)
                    ? View.GONE : View.VISIBLE);
        } else {
            // No toast is shown when either the error or its message is null.
            Throwable error = i.e_2.a(value);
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

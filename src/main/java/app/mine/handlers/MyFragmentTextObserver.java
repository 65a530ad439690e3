/*
 * Observes a Result holding text for MyFragment. On success the string goes into tvHealthyText; on
 * failure the exception message, if non-null, is toasted and the text view is left as it was.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import android.widget.TextView;

import com.belveza.box.ui.mine.MyFragment;

import app.databinding.FragmentMyBinding;
import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
public final class MyFragmentTextObserver implements Observer {
    public final MyFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MyFragment myFragment = this.fragment;
        Result result = (Result) obj;
        Object value = ResultReader.valueOf(result);
        if (!((ResultReader.exceptionOf(result) != null))) {
            TextView tvHealthyText = myFragment.getBinding().tvHealthyText;
            Object value2 = ResultReader.valueOf(result);
            // In the success branch this conditional always yields value2. A null string is shown
            // as empty text, and a value that is not a String makes the cast throw
            // ClassCastException.
            String text = (String) ((ResultReader.exceptionOf(result) != null) ? null : value2);
            tvHealthyText.setText(text == null ? "" : text);
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

    public MyFragmentTextObserver(MyFragment myFragment) {
        this.fragment = myFragment;
    }
}

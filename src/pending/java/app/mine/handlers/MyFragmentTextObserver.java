package app.mine.handlers;

import android.widget.TextView;

import com.belveza.box.ui.mine.MyFragment;

import app.databinding.FragmentMyBinding;
import app.util3.ToastUtils;
/**
 * Observes a text result and shows it as the healthy text; a failed result only shows its error
 * message.
 */
public final class MyFragmentTextObserver implements c.n.v {
    public final MyFragment fragment;

    @Override
    public final void a(Object obj) {
        MyFragment myFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultType = MyFragment.defaultType;
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            TextView tvHealthyText = ((FragmentMyBinding) myFragment.binding).tvHealthyText;
            Object value2 = result.a_4;
            String text = (String) (value2 instanceof i.e_2.a ? null : value2);
            // A null result clears the text rather than leaving the earlier one.
            tvHealthyText.setText(text == null ? "" : text);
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

    public MyFragmentTextObserver(MyFragment myFragment) {
        this.fragment = myFragment;
    }
}

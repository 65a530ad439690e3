package app.home.fragment.observer;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for a result-wrapped text; success fills the info text, failure shows a toast.
 */
public final class MineErrorObserver implements c.n.v {
    public final MineFragment fragment;

    public MineErrorObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void a(Object o) {
        MineFragment mineFragment = this.fragment;
        i.e_2 result = (i.e_2) o;
        int defaultValue = MineFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            ViewBinding binding = mineFragment.binding;
            Intrinsics.checkNotNull(binding);
            TextView textView = ((FragmentMineBinding) binding).infoText;
            Object textValue = result.a_4;
            // A null success value is shown as an empty string rather than leaving the old text.
            String text = (String) (textValue instanceof i.e_2.a ? null : textValue);
            textView.setText(text == null ? "" : text);
            return;
        }
        // A failure whose exception has no message shows nothing at all.
        Throwable exception = i.e_2.a(value);
        if (exception != null) {
            String message = exception.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}

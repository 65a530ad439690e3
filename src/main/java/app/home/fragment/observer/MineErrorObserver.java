/*
 * Shows a result-wrapped response on MineFragment. On success the value, read as a String, goes
 * into infoText, and a null value becomes empty text. On failure the exception's message, if any,
 * is shown as a toast.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MineErrorObserver implements Observer {
    public final MineFragment fragment;

    public MineErrorObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(Object o) {
        MineFragment mineFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(o, "it");
        // A null exception is taken as success and selects the first branch.
        Throwable exception = ResultReader.exceptionOf(o);
        if (exception == null) {
            ViewBinding binding = mineFragment.getBinding();
            Intrinsics.checkNotNull(binding);
            TextView textView = ((FragmentMineBinding) binding).infoText;
            // The cast assumes the success value is a String; any other type throws
            // ClassCastException.
            String text = (String) ResultReader.valueOf(o);
            textView.setText(text == null ? "" : text);
            return;
        }
        String message = exception.getMessage();
        // A failure whose exception has no message shows nothing.
        if (message != null) {
            ToastUtils.show(message);
        }
    }
}

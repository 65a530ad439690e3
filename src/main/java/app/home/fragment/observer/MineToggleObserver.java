/*
 * Handles the result that follows a switch change on MineFragment. Success needs no action,
 * because the switch already shows the state the user chose. Failure flips the switch back and
 * shows the exception message as a toast.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MineToggleObserver implements Observer {
    public final MineFragment fragment;

    public MineToggleObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(Object o) {
        MineFragment mineFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(o, "it");
        Throwable exceptionOrNull = ResultReader.exceptionOf(o);
        if (exceptionOrNull != null) {
            // The request failed: flip the switch back without notifying the listener
            mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(null);
            // toggle() inverts whatever state is current, which assumes the switch has not changed
            // since the request was sent. For example, a switch the user turned on is turned off
            // again.
            mineFragment.getBinding().noviceSwitch.toggle();
            mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(mineFragment.getCheckedChangeListener());
            String message = exceptionOrNull.getMessage();
            // A failure with a null message reverts the switch silently.
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}

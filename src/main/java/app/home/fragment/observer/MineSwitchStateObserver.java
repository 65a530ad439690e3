/*
 * Sets MineFragment's novice switch from a result-wrapped Boolean. On success the switch takes
 * that value, and a null value means unchecked. On failure the exception message, if present, is
 * shown as a toast and the switch is left as it was.
 */
package app.home.fragment.observer;

import androidx.lifecycle.Observer;
import androidx.appcompat.widget.SwitchCompat;

import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MineSwitchStateObserver implements Observer {

    public final MineFragment fragment;

    public MineSwitchStateObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(Object o) {
        MineFragment mineFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(o, "it");
        Throwable exceptionOrNull = ResultReader.exceptionOf(o);
        if (exceptionOrNull == null) {
            // The listener is detached around setChecked so that showing this state does not run
            // MineCheckedChangeListener and push it into the control trigger as a new change. It
            // is then reattached from getCheckedChangeListener.
            mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(null);
            SwitchCompat switchCompat = mineFragment.getBinding().noviceSwitch;
            Boolean bool = (Boolean) ResultReader.valueOf(o);
            switchCompat.setChecked(bool != null ? bool.booleanValue() : false);
            mineFragment.getBinding().noviceSwitch.setOnCheckedChangeListener(mineFragment.getCheckedChangeListener());
        } else {
            String message = exceptionOrNull.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}

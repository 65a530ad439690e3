package app.home.fragment.observer;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the queried switch state; success sets the switch silently, failure only toasts.
 */
public final class MineSwitchStateObserver implements c.n.v {

    public final MineFragment fragment;

    public MineSwitchStateObserver(MineFragment mineFragment) {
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
            ((FragmentMineBinding) binding).noviceSwitch.setOnCheckedChangeListener(null);
            ViewBinding binding2 = mineFragment.binding;
            Intrinsics.checkNotNull(binding2);
            SwitchCompat switchCompat = ((FragmentMineBinding) binding2).noviceSwitch;
            Object checkedValue = result.a_4;
            Boolean bool = (Boolean) (!(checkedValue instanceof i.e_2.a) ? checkedValue : null);
            // A null or non-Boolean success value leaves the switch unchecked.
            switchCompat.setChecked(bool != null ? bool.booleanValue() : false);
            ViewBinding binding3 = mineFragment.binding;
            Intrinsics.checkNotNull(binding3);
            ((FragmentMineBinding) binding3).noviceSwitch.setOnCheckedChangeListener(mineFragment.getCheckedChangeListener());
        } else {
            Throwable exceptionOrNull = i.e_2.a(value);
            if (exceptionOrNull != null) {
                String message = exceptionOrNull.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}

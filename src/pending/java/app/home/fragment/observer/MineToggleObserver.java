package app.home.fragment.observer;

import androidx.viewbinding.ViewBinding;

import com.belveza.box.ui.home.fragment.MineFragment;

import app.databinding.FragmentMineBinding;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the result of a switch change; success needs no action because the switch already
 * shows the new state.
 */
public final class MineToggleObserver implements c.n.v {
    public final MineFragment fragment;

    public MineToggleObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void a(Object o) {
        MineFragment mineFragment = this.fragment;
        i.e_2 result = (i.e_2) o;
        int defaultValue = MineFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (result.a_4 instanceof i.e_2.a) {
            // The request failed: flip the switch back without notifying the listener
            ViewBinding binding = mineFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentMineBinding) binding).noviceSwitch.setOnCheckedChangeListener(null);
            ViewBinding binding2 = mineFragment.binding;
            Intrinsics.checkNotNull(binding2);
            ((FragmentMineBinding) binding2).noviceSwitch.toggle();
            ViewBinding binding3 = mineFragment.binding;
            Intrinsics.checkNotNull(binding3);
            ((FragmentMineBinding) binding3).noviceSwitch.setOnCheckedChangeListener(mineFragment.getCheckedChangeListener());
            // The toast comes after the revert, and it is skipped when the exception has no
            // message.
            Throwable exceptionOrNull = i.e_2.a(result.a_4);
            if (exceptionOrNull != null) {
                String message = exceptionOrNull.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}

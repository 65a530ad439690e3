/*
 * Reacts to the result of deleting a customize entry. On success it shows a confirmation toast,
 * posts the view model's customize on the fragment's event bus and leaves the screen. On failure
 * it shows the exception message as a toast, if there is one.
 */
package app.customize.fragment;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.belveza.box.ui.customize.fragment.AddCustomizeFragment;

import app.util3.ToastUtils;
import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCustomizeObserver implements Observer {

    public final AddCustomizeFragment fragment;

    public DeleteCustomizeObserver(AddCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        AddCustomizeFragment fragment = this.fragment;
        Result it = (Result) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = ResultReader.valueOf(it);
        if (ResultReader.exceptionOf(it) == null) {
            // A Failure or null value yields null, which skips the whole success path without any
            // message; only whether the Boolean is present matters, not its value.
            Boolean bool = (Boolean) (value instanceof Result.Failure ? null : value);
            if (bool != null) {
                bool.booleanValue();
                ToastUtils.show("删除成功");
                fragment.getEventBus().post(fragment.getViewModel().customize);
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                // popBackStack returns false when there is nothing to pop, so the hosting activity
                // is finished instead and the screen still closes.
                if (!controller.popBackStack()) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        } else {
            Throwable throwable = ResultReader.exceptionOf(it);
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }

}

/*
 * Reacts to the result of updating a customize entry. Any result without an exception counts as
 * success, whatever its value. On success it shows a confirmation toast, posts the view model's
 * customize on the event bus and leaves the screen.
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

public final class UpdateCustomizeObserver implements Observer {

    public final AddCustomizeFragment fragment;

    public UpdateCustomizeObserver(AddCustomizeFragment fragment) {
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
            ToastUtils.show("更新成功");
            fragment.getEventBus().post(fragment.getViewModel().customize);
            Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            // When the back stack has nothing to pop, the activity is finished so the screen still
            // closes.
            if (!controller.popBackStack()) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else {
            // On failure nothing navigates, and a toast appears only when the exception carries a
            // message.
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

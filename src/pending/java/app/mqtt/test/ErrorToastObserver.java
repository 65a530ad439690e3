package app.mqtt.test;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.about.AboutActivity;

import app.util3.ToastUtils;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes a Result and toasts the failure message; successes are ignored, and a failure with no
 * message shows nothing.
 */
public final class ErrorToastObserver implements Observer {

	public static final app.mqtt.test.ErrorToastObserver INSTANCE = new app.mqtt.test.ErrorToastObserver();

	@Override
	public final void onChanged(Object t) {
		Result result = (Result)t;
		int defaultValue = AboutActivity.DEFAULT_VALUE;
		Intrinsics.checkNotNullExpressionValue(result, "it");
		Object value = result.value;
		if(value instanceof Result.Failure) {
			Throwable throwable = Result.exceptionOrNull(value);
			if(throwable != null) {
				String s = throwable.getMessage();
				if(s != null) {
					ToastUtils.show(s);
				}
			}
		}
	}
}

/*
 * Observer that toasts the message of the throwable ResultReader.exceptionOf pulls from each
 * emitted value; nothing is shown when there is no throwable or its message is null, and a null
 * value throws.
 */
package app.mqtt.test;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.about.AboutActivity;

import app.util3.ResultReader;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastObserver implements Observer {

	public static final app.mqtt.test.ErrorToastObserver INSTANCE = new app.mqtt.test.ErrorToastObserver();

	@Override
	public final void onChanged(Object t) {
		Intrinsics.checkNotNullExpressionValue(t, "it");
		Throwable throwable = ResultReader.exceptionOf(t);
		if(throwable != null) {
			String s = throwable.getMessage();
			if(s != null) {
				ToastUtils.show(s);
			}
		}
	}
}

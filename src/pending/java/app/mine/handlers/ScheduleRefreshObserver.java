/*
 * Waits for the result of a schedule request and closes the schedule screen once it succeeds; a
 * failure keeps the screen open and toasts the exception message if there is one.
 */
package app.mine.handlers;

import androidx.lifecycle.Observer;

import app.util3.ToastUtils;
import app.ui.base.BaseFragment;

import com.belveza.box.ui.mine.ScheduleFragment;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that finishes the ScheduleFragment on success and shows the error otherwise.
 */
public final class ScheduleRefreshObserver implements Observer {
    public final ScheduleFragment fragment;

    public ScheduleRefreshObserver(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment fragment = this.fragment;
        Result result = (Result) obj;
        int i = ScheduleFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullExpressionValue(result, "");
        Object teg = result.value;
        // Any value that is not a Result.Failure counts as success, including null.
        if (!(teg instanceof Result.Failure)) {
            fragment.finishScreen();
            return;
        }
        Throwable exceptionOrNull = Result.exceptionOrNull(teg);
        if (exceptionOrNull == null) {
            return;
        }
        String it = exceptionOrNull.getMessage();
        // An exception without a message leaves the screen open and shows nothing.
        if (it == null) {
            return;
        }
        ToastUtils.show(it);
    }
}

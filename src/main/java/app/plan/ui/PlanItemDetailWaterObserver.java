/*
 * Builds the detail screen's task list for the fixed water test from a check result. A success
 * clears tasks and details and adds exactly one of each, marked done only when the value is
 * Boolean.TRUE, and then refreshes the task adapter. A failure toasts the error message when there
 * is one and leaves both lists as they were.
 */
package app.plan.ui;

import app.util3.ResultReader;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.belveza.box.bean.Scheme;
import com.belveza.box.ui.plan.PlanItemDetailFragment;

import app.util3.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class PlanItemDetailWaterObserver implements Observer {
    public final PlanItemDetailFragment fragment;

    public PlanItemDetailWaterObserver(PlanItemDetailFragment planItemDetailFragment) {
        this.fragment = planItemDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlanItemDetailFragment planItemDetailFragment = this.fragment;
        Object result = obj;
        Intrinsics.checkNotNullParameter(planItemDetailFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = ResultReader.rawValue(result);
        // Only a Result.Failure value counts as failure. A null value still rebuilds the lists, as
        // not done.
        if (!(value instanceof Result.Failure)) {
            planItemDetailFragment.getViewModel().tasks.clear();
            planItemDetailFragment.getViewModel().details.clear();
            Object data = ResultReader.rawValue(result);
            // Any value other than Boolean.TRUE, including null or false, gives progress 0/1 and a
            // detail line with no date.
            if (Intrinsics.areEqual(data instanceof Result.Failure ? null : data, Boolean.TRUE)) {
                planItemDetailFragment.getViewModel().tasks.add(new Scheme.Task("完成水分测试", "任务1", "1/1", "完成"));
                List<Scheme.Task.Detail> list = planItemDetailFragment.getViewModel().details;
                String dateText;
                try {
                    // The stored date string is converted from the yyyyMmDdFormat layout to the
                    // dotted layout for display.
                    Date date = ((SimpleDateFormat) planItemDetailFragment.yyyyMmDdFormat.getValue()).parse(planItemDetailFragment.getViewModel().date);
                    dateText = ((SimpleDateFormat) planItemDetailFragment.dottedDateFormat.getValue()).format(date);
                } catch (Exception exception) {
                    // On a parse error, the unconverted date string is kept so that the done
                    // detail still has a date.
                    exception.printStackTrace();
                    dateText = planItemDetailFragment.getViewModel().date;
                }
                Intrinsics.checkNotNullExpressionValue(dateText, "try {\n                  \u2026                        }");
                list.add(new Scheme.Task.Detail(dateText, "水分测试完成"));
            } else {
                planItemDetailFragment.getViewModel().tasks.add(new Scheme.Task("完成水分测试", "任务1", "0/1", "未完成"));
                planItemDetailFragment.getViewModel().details.add(new Scheme.Task.Detail("", "您还没有使用无忧进行水分测试"));
            }
            // The adapter is notified only after the task and detail lists are both complete.
            planItemDetailFragment.getTaskAdapter().notifyDataSetChanged();
            return;
        }
        // No toast appears when the failure carries no exception or no message.
        Throwable throwable = ResultReader.exceptionOf(result);
        if (throwable != null) {
            String message = throwable.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}

package app.plan.ui;

import com.belveza.box.bean.Scheme;
import com.belveza.box.ui.plan.PlanItemDetailFragment;

import app.util3.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Observer for the physique test status; it turns a true result into one finished task with its
 * date.
 */
public final class PlanItemDetailTaskObserver implements c.n.v {
    public final PlanItemDetailFragment fragment;

    public PlanItemDetailTaskObserver(PlanItemDetailFragment planItemDetailFragment) {
        this.fragment = planItemDetailFragment;
    }

    @Override
    public final void a(Object obj) {
        PlanItemDetailFragment planItemDetailFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultPosition = PlanItemDetailFragment.defaultPosition;
        i.q.b.g_2.e(planItemDetailFragment, "this$0");
        i.q.b.g_2.d(result, "it");
        Object value = result.a_4;
        // The success path rebuilds both lists from nothing, so they never keep the entries of an
        // earlier result.
        if (!(value instanceof i.e_2.a)) {
            planItemDetailFragment.getViewModel().tasks.clear();
            planItemDetailFragment.getViewModel().details.clear();
            Object data = result.a_4;
            // Only Boolean.TRUE counts as done; false or null show the unfinished task.
            if (i.q.b.g_2.a(data instanceof i.e_2.a ? null : data, Boolean.TRUE)) {
                planItemDetailFragment.getViewModel().tasks.add(new Scheme.Task("完成体质测试", "任务1", "1/1", "完成"));
                List<Scheme.Task.Detail> list = planItemDetailFragment.getViewModel().details;
                String dateText;
                try {
                    Date date = ((SimpleDateFormat) planItemDetailFragment.yyyyMmDdFormat.getValue()).parse(planItemDetailFragment.getViewModel().date);
                    dateText = ((SimpleDateFormat) planItemDetailFragment.dottedDateFormat.getValue()).format(date);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    dateText = planItemDetailFragment.getViewModel().date;
                }
                i.q.b.g_2.d(dateText, "try {\n                  \u2026                        }");
                list.add(new Scheme.Task.Detail(dateText, "体质测试完成"));
            } else {
                planItemDetailFragment.getViewModel().tasks.add(new Scheme.Task("完成体质测试", "任务1", "0/1", "未完成"));
                planItemDetailFragment.getViewModel().details.add(new Scheme.Task.Detail("", "您还没有使用无忧进行体质测试"));
            }
            planItemDetailFragment.getTaskAdapter().notifyDataSetChanged();
            return;
        }
        Throwable throwable = i.e_2.a(value);
        if (throwable != null) {
            String message = throwable.getMessage();
            if (message != null) {
                ToastUtils.show(message);
            }
        }
    }
}

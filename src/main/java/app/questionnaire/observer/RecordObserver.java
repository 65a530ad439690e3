/*
 * Refreshes a QuestionnaireRecordFragment's record list from a result. On success the view model's
 * records are cleared, refilled from the unwrapped List and the RecordAdapter is told to redraw.
 * On failure the exception message is shown as a toast and the list is left as it was.
 */
package app.questionnaire.observer;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.questionnaire.fragment.QuestionnaireRecordFragment;

import java.util.List;

import app.questionnaire.listener.RecordAdapter;
import app.util3.ResultReader;
import app.util3.ToastUtils;

public final class RecordObserver implements Observer {
    public final QuestionnaireRecordFragment fragment;

    public RecordObserver(QuestionnaireRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object obj) {
        Object result = obj;
        Object value = ResultReader.rawValue(result);
        if (!(value instanceof kotlin.Result.Failure)) {
            // Clearing happens before the null check, so a successful null payload empties the
            // list instead of keeping the old records.
            this.fragment.getViewModel().records.clear();
            Object data = ResultReader.rawValue(result);
            List list = (List) (data instanceof kotlin.Result.Failure ? null : data);
            if (list != null) {
                this.fragment.getViewModel().records.addAll(list);
            }
            ((RecordAdapter) this.fragment.adapter.getValue()).notifyDataSetChanged();
        } else {
            Throwable error = ResultReader.exceptionOf(result);
            if (error != null) {
                String message = error.getMessage();
                if (message != null) {
                    ToastUtils.show(message);
                }
            }
        }
    }
}

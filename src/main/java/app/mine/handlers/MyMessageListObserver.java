/*
 * Observes a Result holding a List for MyMessageFragment. On success it replaces the view model's
 * messageList with that list and refreshes the adapter; on failure it toasts the exception message
 * when there is one.
 */
package app.mine.handlers;

import com.belveza.box.ui.mine.MyMessageFragment;

import java.util.List;

import app.ui.adapter.MessageAdapter;
import androidx.lifecycle.Observer;

import app.util3.ResultReader;
import app.util3.ToastUtils;
public final class MyMessageListObserver implements Observer {
    public final MyMessageFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MyMessageFragment myMessageFragment = this.fragment;
        Object result = obj;
        Object value = ResultReader.valueOf(result);
        if (ResultReader.exceptionOf(result) == null) {
            // Cleared first, so a null list still empties the shown messages. notifyDataSetChanged
            // then redraws every row, because the size may have changed.
            myMessageFragment.getViewModel().messageList.clear();
            Object value2 = value;
            List list = (List) value2;
            if (list != null) {
                myMessageFragment.getViewModel().messageList.addAll(list);
            }
            myMessageFragment.getAdapter().notifyDataSetChanged();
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

    public MyMessageListObserver(MyMessageFragment myMessageFragment) {
        this.fragment = myMessageFragment;
    }
}

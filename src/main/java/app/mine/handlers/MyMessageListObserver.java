package app.mine.handlers;

import com.belveza.box.ui.mine.MyMessageFragment;

import java.util.List;

import app.ui.adapter.MessageAdapter;
import app.util3.ToastUtils;
/**
 * Observes the message list result and replaces the view model's list with it.
 */
public final class MyMessageListObserver implements c.n.v {
    public final MyMessageFragment fragment;

    @Override
    public final void a(Object obj) {
        MyMessageFragment myMessageFragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultType = MyMessageFragment.defaultType;
        Object value = result.a_4;
        if (!(value instanceof i.e_2.a)) {
            // The list is cleared before adding, so a null list leaves it empty, and the adapter
            // is refreshed either way.
            myMessageFragment.getViewModel().messageList.clear();
            Object value2 = result.a_4;
            List list = (List) (value2 instanceof i.e_2.a ? null : value2);
            if (list != null) {
                myMessageFragment.getViewModel().messageList.addAll(list);
            }
            ((MessageAdapter) myMessageFragment.adapter.getValue()).notifyDataSetChanged();
        } else {
            // On failure the list is left untouched and only the error message is shown.
            Throwable error = i.e_2.a(value);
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

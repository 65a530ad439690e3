/*
 * Shared observer that reacts only to failures. When the value in a_4 is an instance of the nested
 * type a, it toasts the message of the throwable returned by i.e_2.a if that message is non-null.
 * Any other value is ignored.
 */
package app.mine.handlers;

import com.belveza.box.ui.mine.MyMessageInfoFragment;

import app.util3.ToastUtils;
public final class MyMessageInfoErrorObserver implements c.n.v {
    public static final MyMessageInfoErrorObserver INSTANCE = new MyMessageInfoErrorObserver();

    @Override
    public final void a(Object obj) {
        String message;
        i.e_2 result = (i.e_2) obj;
        int defaultType = MyMessageInfoFragment.defaultType;
        Object obj2 = result.a_4;
        if (obj2 instanceof i.e_2.a) {
            Throwable error = i.e_2.a(obj2);
            if (error != null && (message = error.getMessage()) != null) {
                ToastUtils.show(message);
            }
        }
    }
}

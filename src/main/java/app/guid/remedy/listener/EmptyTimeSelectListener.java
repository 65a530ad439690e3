/*
 * A shared listener that ignores every scroll change of the option picker wheels, for callers that
 * must pass one.
 */
package app.guid.remedy.listener;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public final class EmptyTimeSelectListener implements OnOptionsSelectChangeListener {
    public static final EmptyTimeSelectListener INSTANCE = new EmptyTimeSelectListener();

    @Override
    public final void onOptionsSelectChanged(int options1, int options2, int options3) {
    }
}

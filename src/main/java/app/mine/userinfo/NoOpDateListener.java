/*
 * Ignores each change of the date wheels, so scrolling alters no state; a single stateless
 * instance is shared.
 */
package app.mine.userinfo;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

public final class NoOpDateListener implements OnTimeSelectChangeListener {
    public static final NoOpDateListener INSTANCE = new NoOpDateListener();

    @Override
    public final void onTimeSelectChanged(Date date) {
        // No-op
    }
}

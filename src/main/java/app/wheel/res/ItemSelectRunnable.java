/*
 * Passes the wheel's current item index to f.a; WheelHandler posts it 200 ms after message 3000.
 */
package app.wheel.res;

import com.contrarywind.view.WheelView;

public class ItemSelectRunnable implements Runnable {

    public final WheelView wheelView;

    public ItemSelectRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        wheelView.f.a(wheelView.getCurrentItem());
    }
}

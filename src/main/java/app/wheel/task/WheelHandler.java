/*
 * Runs wheel work on the handler's thread by message code: 1000 redraws, 2000 calls g(2), 3000
 * posts ItemSelectRunnable 200 ms later if f is set; other codes are ignored. SmoothScrollTask
 * sends 1000 and 2000.
 */
package app.wheel.task;

import android.os.Handler;
import android.os.Message;

import app.wheel.res.ItemSelectRunnable;

import com.contrarywind.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.g(2);
                break;
            case 3000:
                WheelView wheel = wheelView;
                if (wheel.f == null) {
                    return;
                }
                wheel.postDelayed(new ItemSelectRunnable(wheel), 200L);
                break;
        }
    }
}

/*
 * Turns a fling on a WheelView into a repeating SmoothScrollTask that moves the wheel by the
 * fling's vertical speed, and consumes the fling by returning true.
 */
package app.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.wheel.task.SmoothScrollTask;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheel = this.wheelView;
        wheel.a();
        // After a() runs, the task repeats every 5 ms from now through the wheel's scheduler i,
        // with the future kept in j; only velocityY is used.
        wheel.j = wheel.i.scheduleWithFixedDelay(new SmoothScrollTask(wheel, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}

/*
 * Routes timer messages on the supplied Looper to one of three schedulers by message code, handing
 * each the stored Context. Any Throwable thrown while handling is caught and logged, so a failing
 * tick does not propagate out of message dispatch.
 */
package app.timer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import app.log.Logger;

public class TimerHandler extends Handler {
    /**
     * Context passed to every scheduler callback below.
     */
    public final Context context;

    public TimerHandler(Context context, Looper looper) {
        super(looper);
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // Codes other than these three are ignored without logging.
            switch (msg.what) {
                case 10000:
                    // Reschedule the notify heartbeat
                    HeartbeatTimer heartbeatTimer = HeartbeatTimer.getInstance();
                    Context context = this.context;
                    // The tick is counted only while the counting flag is set, but the delay is
                    // recomputed either way.
                    if (heartbeatTimer.counting) {
                        heartbeatTimer.tickCount++;
                    }
                    // The delay is read after the increment, so it reflects this tick.
                    long tick_interval = heartbeatTimer.nextDelay();
                    NotifyScheduler.getInstance().scheduleHeartbeat(context, tick_interval);
                    Logger.debug("NotifyTimer", "dispatchMessage start notify ad heartbeat after:" + tick_interval);
                    break;
                case 20000:
                    AdRequestScheduler.getInstance().onTimer(this.context);
                    break;
                case 30000:
                    PushContext.getInstance().onTimer(this.context);
                    break;
            }
        } catch (Throwable throwable) {
            StringBuilder message = new StringBuilder("TimerHandler - handle message failed, ");
            message.append(Log.getStackTraceString(throwable));
            Logger.error("TimerHandler", message.toString());
        }
    }
}

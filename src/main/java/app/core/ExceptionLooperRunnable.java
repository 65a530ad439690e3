/*
 * Gives the running thread a Looper, so that thread must not already have one, then shows a toast
 * reporting an exception and loops, so run() does not return afterwards.
 */
package app.core;

import android.os.Looper;

import app.util3.ToastUtils;

public final class ExceptionLooperRunnable implements Runnable {

    public final static ExceptionLooperRunnable INSTANCE = new ExceptionLooperRunnable();

    @Override
    public final void run() {
        Looper.prepare();
        ToastUtils.show("程序出现了异常~~~");
        Looper.loop();
    }
}

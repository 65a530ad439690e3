// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.i;

import android.view.MotionEvent;

/**
 * Gestures on a chart, under the names the callers implement: a start and g end of a gesture, b long press, f double
 * tap, h single tap, c scale and d translate. The plain charts report a touch's start and end.
 */
public interface OnChartGestureListener {
    void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void g(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void b(MotionEvent me);

    void f(MotionEvent me);

    void h(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void c(MotionEvent me, float scaleX, float scaleY);

    void d(MotionEvent me, float dX, float dY);
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * BarLineChartBase: a chart with x and y axes. It shows the x range from its left end (moveViewToX) over at least
 * the visible minimum and at most the visible maximum, and the y range of the left axis or of the data.
 */
public abstract class a extends b_2 {
    public final e.f.a.a.k.f_2 i0 = new e.f.a.a.k.f_2();
    final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    float visibleMin, visibleMax = Float.MAX_VALUE, lowX = Float.NaN, highX;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Empty in this stub, like the scale and pinch-zoom setters below, so this chart never drags,
     * scales or zooms, while in MPAndroidChart these turn those touch gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Empty here, so no grid background is drawn and the number of value labels is not capped,
     * unlike MPAndroidChart, which honours both settings.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleMin = range;
    }

    /** setVisibleXRange: the least and the most of the x range shown at once. */
    public void q(float min, float max) {
        visibleMin = min;
        visibleMax = max;
    }

    public void moveViewToX(float x) {
        lowX = x;
        invalidate();
    }

    /** The largest x shown (the data's when nothing is drawn yet). */
    public float getHighestVisibleX() {
        // Never below the data's largest x here, whereas MPAndroidChart gives the x at the
        // viewport's right edge, which is lower when only part of the data shows.
        return b == null ? 0 : Math.max(highX, range(true)[1]);
    }

    /** The data's x (or y) range, or the axis's where it is set. */
    float[] range(boolean xs) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (DataSet set : b.sets) {
            for (Entry e : set.entries) {
                min = Math.min(min, xs ? e.getX() : e.getY());
                max = Math.max(max, xs ? e.getX() : e.getY());
            }
        }
        e.f.a.a.c.a axis = xs ? xAxis : axisLeft;
        if (!Float.isNaN(axis.C)) min = axis.C;
        if (!Float.isNaN(axis.D)) max = axis.D;
        if (max <= min) max = min + 1;
        return new float[]{min, max};
    }

    @Override
    protected void draw(Canvas canvas, float left, float top, float right, float bottom) {
        float[] xr = range(true), yr = range(false);
        float from = Float.isNaN(lowX) ? xr[0] : lowX;
        float to = Math.min(Math.max(xr[1], from + visibleMin), from + visibleMax);
        if (to <= from) to = from + 1;
        highX = to;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(xAxis.getTextSize());
        if (axisLeft.a && axisLeft.t) left += paint.measureText("00000");
        if (xAxis.a && xAxis.t) bottom -= xAxis.getTextSize() * 1.5f;
        float w = right - left, h = bottom - top;
        if (xAxis.a && xAxis.t) {
            paint.setColor(xAxis.e_4);
            paint.setTextAlign(Paint.Align.CENTER);
            int step = (int) Math.max(1, Math.ceil((to - from) / Math.max(1, xAxis.getLabelCount())));
            for (float x = (float) Math.ceil(from); x <= to; x += step) {
                canvas.drawText(xAxis.label(x), left + (x - from) / (to - from) * w, bottom + xAxis.getTextSize() * 1.2f, paint);
            }
        }
        int ticks = Math.max(1, axisLeft.getLabelCount() - 1);
        for (int i = 0; i <= ticks; i++) {
            float v = yr[0] + (yr[1] - yr[0]) * i / ticks, py = bottom - h * i / ticks;
            if (axisLeft.r) {
                paint.setColor(axisLeft.i);
                canvas.drawLine(left, py, right, py, paint);
            }
            if (axisLeft.a && axisLeft.t) {
                paint.setColor(axisLeft.e_4);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.label(v), left - 4, py, paint);
            }
        }
        for (DataSet set : b.sets) {
            float lastX = Float.NaN, lastY = Float.NaN;
            for (Entry e : set.entries) {
                if (e.getX() < from || e.getX() > to) continue;
                float px = left + (e.getX() - from) / (to - from) * w;
                float py = bottom - (e.getY() - yr[0]) / (yr[1] - yr[0]) * h * y.phaseY;
                drawEntry(canvas, set, lastX, lastY, px, py);
                if (b.drawValues && set.j) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(b.valueTextColor);
                    paint.setTextSize(b.valueTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(b.format(e.getY()), px, py - 10, paint);
                }
                lastX = px;
                lastY = py;
            }
        }
    }

    /** Draws one entry at (px, py), the one before it at (lastX, lastY) (NaN for the first). */
    protected abstract void drawEntry(Canvas canvas, DataSet set, float lastX, float lastY, float px, float py);
}

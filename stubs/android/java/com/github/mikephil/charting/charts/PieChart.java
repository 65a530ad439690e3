// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

/** A slice for each entry, in the data set's colours in turn, with its label. */
public class PieChart extends e.f.a.a.b.b_2 {
    float rotation;
    boolean rotationEnabled = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String entryName(Entry e, int index) {
        return ((PieEntry) e).label;
    }

    /**
     * Empty in this stub, so values are always drawn as they are; in MPAndroidChart this switches
     * the drawn values to percentages of the total.
     */
    public void setUsePercentValues(boolean percent) {
    }

    /**
     * Empty here, so the pie is always a solid disc; MPAndroidChart draws a hole in the centre by
     * default, and this turns it on or off.
     */
    public void setDrawHoleEnabled(boolean enabled) {
    }

    /**
     * This setter and the transparent circle and centre text ones below it do nothing in this
     * stub; in MPAndroidChart they style the hole, its see-through ring and the centre text.
     */
    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setTransparentCircleRadius(float radius) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotation = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected void draw(Canvas canvas, float left, float top, float right, float bottom) {
        DataSet set = b.sets.get(0);
        float total = 0;
        for (Entry e : set.entries) total += e.getY();
        if (total <= 0) return;
        float r = Math.min(right - left, bottom - top) / 2, cx = (left + right) / 2, cy = (top + bottom) / 2;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = rotation;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(b.valueTextSize);
        for (int i = 0; i < set.entries.size(); i++) {
            PieEntry e = (PieEntry) set.entries.get(i);
            float sweep = 360f * e.getY() / total * y.phaseY;
            paint.setColor(set.a_4.get(i % set.a_4.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2);
            paint.setColor(b.valueTextColor);
            canvas.drawText(e.label + (b.drawValues ? " " + b.format(e.getY()) : ""),
                    cx + (float) Math.cos(mid) * r * 0.6f, cy + (float) Math.sin(mid) * r * 0.6f, paint);
            angle += sweep;
        }
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ScatterDataSet;

/** A dot for each entry, in its data set's colour and size. */
public class ScatterChart extends e.f.a.a.b.a {
    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntry(Canvas canvas, DataSet set, float lastX, float lastY, float px, float py) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        // Always a filled circle of diameter x, with the shape ignored; MPAndroidChart draws the
        // shape that was set.
        canvas.drawCircle(px, py, ((ScatterDataSet) set).x / 2, paint);
    }
}

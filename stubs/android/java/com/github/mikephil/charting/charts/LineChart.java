// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/** A line through each data set's entries, with a circle on each. */
public class LineChart extends e.f.a.a.b.a implements LineDataProvider {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntry(Canvas canvas, DataSet set, float lastX, float lastY, float px, float py) {
        LineDataSet line = (LineDataSet) set;
        paint.setColor(line.getColor());
        paint.setStrokeWidth(line.getLineWidth());
        if (!Float.isNaN(lastX)) canvas.drawLine(lastX, lastY, px, py, paint);
        if (line.I) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.circleColor);
            canvas.drawCircle(px, py, line.circleRadius, paint);
        }
    }
}

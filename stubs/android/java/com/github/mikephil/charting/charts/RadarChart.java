// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineRadarDataSet;

/**
 * A web with a spoke for each entry (labelled by the x axis's formatter) and rings at the y axis's labels, and each
 * data set as a polygon, its value's distance out from the y axis's minimum to its maximum.
 */
public class RadarChart extends e.f.a.a.b.b_2 {
    final YAxis yAxis = new YAxis();
    float webLineWidth = 2.5f, webLineWidthInner = 1.5f;
    int webColor = 0xFF7A7A7A, webColorInner = 0xFF7A7A7A, webAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String entryName(Entry e, int index) {
        return getXAxis().label(index);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    /**
     * This stub keeps the width as given, in pixels. MPAndroidChart's RadarChart takes it in dp
     * and converts it to pixels.
     */
    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    /**
     * As with setWebLineWidth, this stub keeps the width as given, while MPAndroidChart converts
     * it from dp.
     */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    @Override
    protected void draw(Canvas canvas, float left, float top, float right, float bottom) {
        int n = b.sets.get(0).entries.size();
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        float r = Math.min(right - left, bottom - top) / 2 - getXAxis().getTextSize() * 2;
        // If the y axis's C or D is NaN, this stub falls back to a fixed range of 0 to 100.
        // MPAndroidChart's RadarChart instead derives the axis range from the data sets' values,
        // so a set whose values go above 100 is clamped to the outer ring here.
        float min = Float.isNaN(yAxis.C) ? 0 : yAxis.C, max = Float.isNaN(yAxis.D) ? 100 : yAxis.D;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner);
        int rings = Math.max(1, yAxis.getLabelCount() - 1);
        for (int k = 1; k <= rings; k++) canvas.drawPath(polygon(n, cx, cy, null, r * k / rings, 0, 1), paint);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            double a = angle(i, n);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r, paint);
        }
        if (getXAxis().a) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getXAxis().e_4);
            paint.setTextSize(getXAxis().getTextSize());
            for (int i = 0; i < n; i++) {
                double a = angle(i, n);
                float d = r + getXAxis().getTextSize();
                canvas.drawText(getXAxis().label(i), cx + (float) Math.cos(a) * d, cy + (float) Math.sin(a) * d, paint);
            }
        }
        for (DataSet set : b.sets) {
            LineRadarDataSet radar = (LineRadarDataSet) set;
            Path path = polygon(n, cx, cy, set, r * y.phaseY, min, max);
            if (radar.A) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(radar.getFillColor());
                paint.setAlpha(radar.y);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(radar.getColor());
            paint.setStrokeWidth(radar.getLineWidth());
            canvas.drawPath(path, paint);
        }
    }

    static double angle(int i, int n) {
        return Math.toRadians(-90 + 360.0 * i / n);
    }

    /** The polygon through each spoke at the set's value on it (or at r for the web, when set is null). */
    static Path polygon(int n, float cx, float cy, DataSet set, float r, float min, float max) {
        Path path = new Path();
        for (int i = 0; i < n && (set == null || i < set.entries.size()); i++) {
            float v = set == null ? 1 : Math.max(0, Math.min(1, (set.entries.get(i).getY() - min) / (max - min)));
            double a = angle(i, n);
            float px = cx + (float) Math.cos(a) * r * v, py = cy + (float) Math.sin(a) * r * v;
            if (i == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
        }
        path.close();
        return path;
    }
}

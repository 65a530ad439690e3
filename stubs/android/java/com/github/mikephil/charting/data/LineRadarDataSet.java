// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * What line and radar data sets share: filled (A), fill alpha (y), drawn highlight lines (u, v), fill colour and line
 * width.
 */
public abstract class LineRadarDataSet extends DataSet {
    public boolean A, u = true, v = true;
    public int y = 85;
    int fillColor = 0xFF8CEAFF;
    float lineWidth = 2.5f;

    protected LineRadarDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void K0(int color) {
        fillColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // Kept as given; MPAndroidChart clamps to 0 to 10 dp and converts to px.
        lineWidth = width;
    }

    public void L0(float width) {
        lineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        A = filled;
    }

    public void setDrawHighlightIndicators(boolean draw) {
        u = draw;
        v = draw;
    }
}

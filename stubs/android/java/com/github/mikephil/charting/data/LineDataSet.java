// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Line: mode (B), curve intensity (G), circles drawn (I), highlight colour (t), fill formatter (H), circle size and colour. */
public class LineDataSet extends LineRadarDataSet implements ILineDataSet {
    public int B, t;
    public float G = 0.2f;
    public boolean I = true;
    public IFillFormatter H;
    public float circleRadius = 8f;
    public int circleColor = 0xFF8CEAFF;

    public LineDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    public void N0(float radius) {
        // Kept as given; MPAndroidChart converts dp to px and ignores radii below 1.
        circleRadius = radius;
    }

    public void M0(int color) {
        circleColor = color;
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import java.util.List;

/** Pie: kept as set: y, z, A (line part lengths and offset) and u, v (value positions). */
public class PieDataSet extends DataSet {
    public float y, z, A;
    public int u, v;

    public PieDataSet(List<? extends PieEntry> entries, String label) {
        super(entries, label);
    }
}

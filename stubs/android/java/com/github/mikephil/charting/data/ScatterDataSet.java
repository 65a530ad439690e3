// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/** Scatter: shape (K0), its size (x), hole colour (A) and hole radius (z). */
public class ScatterDataSet extends DataSet implements IScatterDataSet {
    public int A, shape;
    public float x = 15f, z;

    public ScatterDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    public void K0(int shape) {
        this.shape = shape;
    }
}

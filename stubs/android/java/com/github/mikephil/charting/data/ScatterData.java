// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData extends e.f.a.a.d.g_2 {
    public ScatterData(List<? extends IScatterDataSet> sets) {
        super(sets);
    }
}

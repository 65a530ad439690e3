// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

public class LineData extends e.f.a.a.d.g_2 {
    public LineData(ILineDataSet... sets) {
        super(Arrays.asList(sets));
    }

    public LineData(List<? extends ILineDataSet> sets) {
        super(sets);
    }
}

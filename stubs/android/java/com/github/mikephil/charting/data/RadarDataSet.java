// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import java.util.List;

/** Radar: B, as set. */
public class RadarDataSet extends LineRadarDataSet implements e.f.a.a.g.b.i_2 {
    public boolean B;

    public RadarDataSet(List<? extends RadarEntry> entries, String label) {
        super(entries, label);
    }
}

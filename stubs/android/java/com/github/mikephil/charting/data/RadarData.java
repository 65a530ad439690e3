// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class RadarData extends e.f.a.a.d.d_2 {
    public RadarData(e.f.a.a.g.b.i_2... sets) {
        super(Arrays.asList(sets));
    }

    public RadarData(List<? extends e.f.a.a.g.b.i_2> sets) {
        super(sets);
    }
}

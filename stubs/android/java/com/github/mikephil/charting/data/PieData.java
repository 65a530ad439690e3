// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends e.f.a.a.d.d_2 {
    public PieData(PieDataSet set) {
        super(Collections.singletonList(set));
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

import java.util.List;

/** RadarData under its obfuscated name. */
public class n_2 extends com.github.mikephil.charting.data.RadarData {
    public n_2(List<? extends e.f.a.a.g.b.i_2> sets) {
        super(sets);
    }
}

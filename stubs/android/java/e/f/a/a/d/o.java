// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

import java.util.List;

/** RadarDataSet under its obfuscated name. */
public class o extends com.github.mikephil.charting.data.RadarDataSet {
    public o(List<? extends com.github.mikephil.charting.data.RadarEntry> entries, String label) {
        super(entries, label);
    }
}

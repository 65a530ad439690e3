// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

import java.util.List;

/** LineDataSet under the package name one caller imports it from. */
public class LineDataSet extends com.github.mikephil.charting.data.LineDataSet {
    public LineDataSet(List<? extends com.github.mikephil.charting.data.Entry> entries, String label) {
        super(entries, label);
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** LineData under the package name one caller imports it from. */
public class LineData extends com.github.mikephil.charting.data.LineData {
    public LineData(ILineDataSet... sets) {
        super(sets);
    }
}

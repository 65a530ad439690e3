// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.e;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** IFillFormatter under its obfuscated names. */
public interface d_2 extends IFillFormatter {
    float a(e.f.a.a.g.b.e_2 dataSet, e.f.a.a.g.a.c_2 dataProvider);

    @Override
    default float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        return a(dataSet, dataProvider);
    }
}

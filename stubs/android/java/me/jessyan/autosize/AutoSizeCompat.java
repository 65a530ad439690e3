// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), which no registry here serves: only the call
// the app makes. It scales the density so that the screen is as wide as the design width in dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    /** The design width the layouts were drawn for, in dp. */
    public static final float DESIGN_WIDTH_IN_DP = 360f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Always 360 dp here; AndroidAutoSize reads the design width from manifest meta-data.
        float density = metrics.widthPixels / DESIGN_WIDTH_IN_DP;
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}

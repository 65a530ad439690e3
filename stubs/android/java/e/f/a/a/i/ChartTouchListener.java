// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.i;

import com.github.mikephil.charting.highlight.Highlight;

/** A chart's touch state: the last highlighted value (c). */
public class ChartTouchListener {
    public Highlight c;

    public enum ChartGesture { NONE, DRAG }
}

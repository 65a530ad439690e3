// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

import java.util.List;

/** The data of the charts with x and y axes. */
public abstract class g_2 extends d_2 {
    protected g_2(List<?> sets) {
        super(sets);
    }
}

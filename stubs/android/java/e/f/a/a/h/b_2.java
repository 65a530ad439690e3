// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.h;

import android.view.View;

/** ViewPortJob: a move of the chart's view to x (d), y (e_4), run once the chart has a size. */
public abstract class b_2 implements Runnable {
    public e.f.a.a.k.h_2 c;
    public float d, e_4;
    public e.f.a.a.k.f_2 f;
    public View g;
}

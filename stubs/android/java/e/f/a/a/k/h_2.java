// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.k;

/** ViewPortHandler: the content's width (d) and height (c), 0 until the chart has a size. */
public class h_2 {
    public float c, d;
}

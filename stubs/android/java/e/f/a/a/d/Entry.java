// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

/** Entry under the package name one caller imports it from. */
public class Entry extends com.github.mikephil.charting.data.Entry {
    public Entry(float x, float y) {
        super(x, y);
    }
}

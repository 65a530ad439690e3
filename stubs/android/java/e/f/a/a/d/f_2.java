// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

/** Entry under its obfuscated name. */
public class f_2 extends com.github.mikephil.charting.data.Entry {
    public f_2(float x, float y) {
        super(x, y);
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

/** RadarEntry under its obfuscated name. */
public class p extends com.github.mikephil.charting.data.RadarEntry {
    public p(float value) {
        super(value);
    }
}

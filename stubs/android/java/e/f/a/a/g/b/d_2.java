// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.g.b;

/** IDataSet. */
public interface d_2 {
    /** addEntry. */
    void o(com.github.mikephil.charting.data.Entry e);
}

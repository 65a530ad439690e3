// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.g.b;

/** IRadarDataSet. */
public interface i_2 extends d_2 {
}

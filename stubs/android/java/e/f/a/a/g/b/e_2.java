// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.g.b;

/** ILineDataSet under its obfuscated name. */
public interface e_2 extends d_2 {
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.k;

/** Transformer: places values in the content (kept by the jobs; the plain charts place values themselves). */
public class f_2 {
}

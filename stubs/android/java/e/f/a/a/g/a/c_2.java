// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.g.a;

/** LineDataProvider under its obfuscated name. */
public interface c_2 {
}

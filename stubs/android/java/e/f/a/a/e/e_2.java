// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.e;

import java.util.Locale;

/** A value with one decimal place. */
public class e_2 extends f_2 {
    @Override
    public String a(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}

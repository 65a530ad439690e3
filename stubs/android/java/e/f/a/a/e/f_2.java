// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.e;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** ValueFormatter under its obfuscated names: a is getFormattedValue. */
public abstract class f_2 extends ValueFormatter {
    public String a(float value) {
        return super.getFormattedValue(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return a(value);
    }
}

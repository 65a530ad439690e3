// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.formatter;

/** Writes a value (an axis label or a data value) as text; by default the value itself. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        // 3 gives "3"; MPAndroidChart gives "3.0".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.c;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * AxisBase. Kept as set: grid colour (i), draw grid lines (r), axis line (s), labels (t), and the flags and positions
 * q, v, G, H, K; C and D are the minimum and maximum (NaN: from the data), labelCount the labels drawn.
 */
public abstract class a extends ComponentBase {
    public int i = 0xFFBBBBBB;
    public boolean r = true, s = true, t = true, q, v, G;
    public int H, K;
    public float C = Float.NaN, D = Float.NaN;
    int labelCount = 6;
    ValueFormatter formatter;

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Left unclamped here, while MPAndroidChart keeps the label count between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void h(int count) {
        labelCount = count;
    }

    public float getAxisMinimum() {
        return C;
    }

    public void setAxisMinimum(float min) {
        C = min;
    }

    public void g(float min) {
        C = min;
    }

    public float getAxisMaximum() {
        return D;
    }

    public void setAxisMaximum(float max) {
        D = max;
    }

    public void f(float max) {
        D = max;
    }

    public void setDrawLabels(boolean draw) {
        t = draw;
    }

    /**
     * Gives null while no formatter is set, unlike MPAndroidChart, which then builds and returns a
     * default one.
     */
    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void i(e.f.a.a.e.f_2 formatter) {
        this.formatter = formatter;
    }

    /** A value's label: the formatter's text, else the value. */
    public String label(float value) {
        return formatter != null ? formatter.getFormattedValue(value)
                : value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}

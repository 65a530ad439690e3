// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.d;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** ChartData: the data sets and how their values are written. */
public abstract class d_2 {
    public final List<DataSet> sets = new ArrayList<>();
    public boolean drawValues = true;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 27f;
    ValueFormatter formatter;

    protected d_2(List<?> sets) {
        for (Object set : sets) this.sets.add((DataSet) set);
    }

    /** getDataSetByIndex. */
    public e.f.a.a.g.b.d_2 b(int index) {
        // An index out of range throws here, unlike MPAndroidChart, which returns null.
        return sets.get(index);
    }

    /** getEntryCount. */
    public int d() {
        int n = 0;
        for (DataSet set : sets) n += set.entries.size();
        return n;
    }

    public void i(boolean draw) {
        drawValues = draw;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void j(int color) {
        valueTextColor = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void k(float size) {
        setValueTextSize(size);
    }

    public void setValueTextSize(float size) {
        valueTextSize = e.f.a.a.k.g_2.d(size);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** A value as written: through the formatter, else plain. */
    public String format(float value) {
        return formatter != null ? formatter.getFormattedValue(value)
                : value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A labelled list of entries with its colours (a_4); j: its values are drawn. */
public abstract class DataSet implements e.f.a.a.g.b.d_2 {
    public final List<Entry> entries = new ArrayList<>();
    public final String label;
    public List<Integer> a_4 = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    public boolean j = true;
    boolean highlightEnabled = true;

    protected DataSet(List<? extends Entry> entries, String label) {
        // Copies the given list; MPAndroidChart keeps the caller's list, so later changes to it
        // show there but not here.
        if (entries != null) this.entries.addAll(entries);
        this.label = label == null ? "" : label;
    }

    /** addEntry. */
    @Override
    public void o(Entry e) {
        entries.add(e);
    }

    public int getColor() {
        return a_4.isEmpty() ? 0xFF000000 : a_4.get(0);
    }

    public void setColor(int color) {
        a_4 = new ArrayList<>(Collections.singletonList(color));
    }

    public void G0(int color) {
        setColor(color);
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}

// Part of the Android-PickerView stand-in (no registry serves the library): see BasePickerView.java.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The time picker: wheels year, month, day, hour, min and second (those the settings' o hides are gone), between the
 * settings' earliest and latest date; months and days follow the year and month picked.
 */
public class TimePickerView extends e.b.a.g.a {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    /** The value picked in each column, and the first value each wheel offers. */
    private final int[] values = new int[6], from = new int[6];

    public TimePickerView(PickerOptions options) {
        this(new e.b.a.d.a(options));
    }

    public TimePickerView(e.b.a.d.a options) {
        super(options);
        String[] labels = {options.t, options.u, options.v, options.w, options.x, options.y};
        for (int n = 0; n < 6; n++) {
            wheels[n] = wheel(IDS[n], labels[n], options.s);
            if (wheels[n] == null) continue;
            wheels[n].setVisibility(options.o == null || options.o.length <= n || options.o[n] ? View.VISIBLE : View.GONE);
            wheels[n].f = index -> changed();
        }
        m();
    }

    /** Shows the settings' date (p) on the wheels again. */
    public void m() {
        Calendar date = e_4.p != null ? e_4.p : Calendar.getInstance();
        for (int n = 0; n < 6; n++) values[n] = date.get(FIELDS[n]) + (n == 1 ? 1 : 0);
        fill();
    }

    private void changed() {
        for (int n = 0; n < 6; n++) {
            if (wheels[n] != null && wheels[n].getVisibility() == View.VISIBLE) values[n] = from[n] + wheels[n].getCurrentItem();
        }
        fill();
        if (e_4.c != null) e_4.c.onTimeSelectChanged(getTime());
    }

    /** Gives each wheel the values the range allows around the values picked, and picks them (or the nearest). */
    private void fill() {
        Calendar start = e_4.q != null ? e_4.q : new GregorianCalendar(1900, 0, 1);
        Calendar end = e_4.r != null ? e_4.r : new GregorianCalendar(2100, 11, 31);
        int[] first = {start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH)};
        int[] last = {end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH)};
        boolean atStart = true, atEnd = true;
        for (int n = 0; n < 6; n++) {
            int lo = n == 0 ? first[0] : n == 1 || n == 2 ? 1 : 0;
            int hi = n == 0 ? last[0] : n == 1 ? 12 : n == 2
                    ? new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH) : n == 3 ? 23 : 59;
            if (n > 0 && n < 3) {
                if (atStart) lo = first[n];
                if (atEnd) hi = Math.min(hi, last[n]);
            }
            values[n] = Math.max(lo, Math.min(values[n], hi));
            if (n < 3) {
                atStart &= values[n] == first[n];
                atEnd &= values[n] == last[n];
            }
            from[n] = lo;
            if (wheels[n] != null) {
                List<String> items = new ArrayList<>();
                for (int value = lo; value <= hi; value++) items.add(n == 0 ? String.valueOf(value) : String.format("%02d", value));
                wheels[n].setItems(items);
                wheels[n].setCurrentItem(values[n] - lo);
            }
        }
    }

    /** The date the wheels show. */
    public Date getTime() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return picked.getTime();
    }

    @Override
    public void returnData() {
        if (e_4.b != null) e_4.b.onTimeSelect(getTime(), clickView);
    }

    /** returnData() under its obfuscated name. */
    public void k() {
        returnData();
    }
}

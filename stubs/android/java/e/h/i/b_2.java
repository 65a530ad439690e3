// Part of the NCalendar-like calendar's stand-in (no registry serves the library): see e/h/d/c_2.java.
package e.h.i;

import java.util.List;

/** OnCalendarMultipleChangedListener: the shown month, its checked days and all checked days (joda LocalDates). */
public interface b_2 {
    void a(e.h.d.c_2 calendar, int year, int month, List currPagerCheckedList, List totalCheckedList, e.h.g.d_2 selectType);
}

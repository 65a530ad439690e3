/*
 * Rebuilds the fragment's list of checked date strings when the calendar reports a click. It then
 * pushes that list back to the calendar view and copies the list's first and last entries into the
 * plan as its start and end dates. A single clicked date starts a fresh run of treatmentCycle * 7
 * consecutive days. When several dates are clicked, they are removed from the list and the run is
 * regrown from the first remaining entry. The Calendar passed in is shared scratch state that is
 * reset with setTime before each use, and every date is converted in both directions through the
 * fragment's date format.
 */
package app.guid.remedy.listener;

import com.belveza.box.ui.guid.fragment.remedy.RemedyPlanFragment;


import e.h.i.b_2;
import e.h.d.c_2;
import e.h.g.d_2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.joda.time.LocalDate;

public final class CalendarDateSelectListener implements b_2 {

    public final RemedyPlanFragment fragment;
    public final Calendar calendar;

    public CalendarDateSelectListener(RemedyPlanFragment remedyPlanFragment, Calendar calendar) {
        this.fragment = remedyPlanFragment;
        this.calendar = calendar;
    }

    @Override // e.h.i.b_2
    public final void a(c_2 calendarView, int i, int i2, List list, List clickedDates, d_2 action) {
        RemedyPlanFragment remedyPlanFragment = this.fragment;
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullParameter(remedyPlanFragment, "");
        if (action == d_2.CLICK) {
            int size = clickedDates.size();
            if (size == 0) {
                // no date clicked: the checked dates stay as they are
            } else if (size != 1) {
                Intrinsics.checkNotNullExpressionValue(clickedDates, "");
                Iterator iterator = clickedDates.iterator();
                while (iterator.hasNext()) {
                    // Each clicked LocalDate is formatted the same way the list entries were, so
                    // remove matches equal strings; a clicked date that is not in the list is
                    // ignored.
                    remedyPlanFragment.checkedDates.remove(remedyPlanFragment.getDateFormat().format(((LocalDate) iterator.next()).toDate()));
                }
                if (!remedyPlanFragment.checkedDates.isEmpty()) {
                    String str = remedyPlanFragment.checkedDates.get(0);
                    try {
                        // If the date format cannot parse the stored string, the ParseException is
                        // rethrown unchecked through rethrow.
                        calendar.setTime(remedyPlanFragment.getDateFormat().parse(str));
                    } catch (ParseException e) {
                        throw rethrow(e);
                    }
                    int i3 = remedyPlanFragment.treatmentCycle * 7;
                    int index = 2;
                    if (index <= i3) {
                        while (true) {
                            int index2 = index + 1;
                            // Field 5 is Calendar.DATE, so each step adds one day and rolls over
                            // month and year ends.
                            calendar.add(5, 1);
                            List<String> list2 = remedyPlanFragment.checkedDates;
                            String format = remedyPlanFragment.getDateFormat().format(calendar.getTime());
                            Intrinsics.checkNotNullExpressionValue(format, "dateFormatSimple.format(curCalendar.time)");
                            // Inserting at index - 1 places the new days right after the first
                            // entry and pushes the other leftover entries toward the end: with a
                            // cycle of 1 and leftovers [A, B], the list becomes [A, A+1 … A+6, B].
                            list2.add(index - 1, format);
                            if (index == i3) {
                                break;
                            }
                            index = index2;
                        }
                    }
                }
            } else {
                remedyPlanFragment.checkedDates.clear();
                calendar.setTime(((LocalDate) clickedDates.get(0)).toDate());
                // The clicked day is added first and each pass then moves forward one day, so
                // treatmentCycle 2 yields 14 strings, from the clicked day through the 13th day
                // after it.
                int i4 = remedyPlanFragment.treatmentCycle * 7;
                int index3 = 1;
                if (index3 <= i4) {
                    while (true) {
                        int index4 = index3 + 1;
                        List<String> list3 = remedyPlanFragment.checkedDates;
                        String format2 = remedyPlanFragment.getDateFormat().format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(format2, "dateFormatSimple.format(curCalendar.time)");
                        list3.add(format2);
                        calendar.add(5, 1);
                        if (index3 == i4) {
                            break;
                        }
                        index3 = index4;
                    }
                }
            }
            remedyPlanFragment.binding.calendar.setCheckedDates(remedyPlanFragment.checkedDates);
            remedyPlanFragment.binding.calendar.G();
            // first and last throw NoSuchElementException when checkedDates is empty, for example
            // after a multi-date click removes every entry.
            remedyPlanFragment.getPlanData().planView.setStartdate((String) CollectionsKt.first(remedyPlanFragment.checkedDates));
            remedyPlanFragment.getPlanData().planView.setEnddate((String) CollectionsKt.last(remedyPlanFragment.checkedDates));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter T lets the checked exception escape as if it were
        // unchecked; no RuntimeException is ever returned, and the return type only lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}

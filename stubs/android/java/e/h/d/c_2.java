// The NCalendar-like calendar's stand-in (names e.h.*: no registry serves the library): a month of days with the
// checked (multi-selected) ones marked, the months before and after a tap away. Only the members the app calls:
// H (date interval and the month shown first), I (how many days may be checked), the multiple-change listener,
// setCheckedDates (yyyy-MM-dd), G/refresh (redraw), F/scrollToMonth and the shown month's checked days.
package e.h.d;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/** BaseCalendar. */
public class c_2 extends LinearLayout {
    private LocalDate start = new LocalDate(1901, 1, 1), end = new LocalDate(2099, 12, 31);
    private LocalDate month = new LocalDate().withDayOfMonth(1);
    private final List<LocalDate> checked = new ArrayList<>();
    private int maxChecked = Integer.MAX_VALUE;
    private e.h.i.b_2 listener;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        draw();
    }

    /** The days that may be checked (yyyy-MM-dd) and the one whose month shows first. */
    public void H(String startDate, String endDate, String initDate) {
        start = LocalDate.parse(startDate);
        end = LocalDate.parse(endDate);
        month = LocalDate.parse(initDate).withDayOfMonth(1);
        draw();
    }

    /** At most count days checked; a tap past that drops the earliest (the mode is kept). */
    public void I(int count, int mode) {
        // The mode is ignored here, so once the limit is reached a tap always drops the earliest
        // checked day, whereas NCalendar's mode can instead clear every checked day.
        maxChecked = count;
    }

    public void setOnCalendarMultipleChangedListener(e.h.i.b_2 listener) {
        this.listener = listener;
    }

    public void setCheckedDates(List<String> dates) {
        checked.clear();
        for (String d : dates) checked.add(LocalDate.parse(d));
    }

    /** Redraws the shown month. */
    public void G() {
        draw();
    }

    public void refresh() {
        draw();
    }

    /** Shows that month (1-based). */
    public void F(int year, int monthOfYear) {
        month = new LocalDate(year, monthOfYear, 1);
        draw();
    }

    public void scrollToMonth(int year, int monthOfYear) {
        F(year, monthOfYear);
    }

    public List<LocalDate> getCurrPagerCheckDateList() {
        List<LocalDate> shown = new ArrayList<>();
        for (LocalDate d : checked) if (d.getYear() == month.getYear() && d.getMonthOfYear() == month.getMonthOfYear()) shown.add(d);
        return shown;
    }

    private void tap(LocalDate day) {
        if (!checked.remove(day)) {
            if (checked.size() >= maxChecked) checked.remove(0);
            checked.add(day);
            checked.sort(null);
        }
        draw();
        if (listener != null) {
            listener.a(this, month.getYear(), month.getMonthOfYear(), getCurrPagerCheckDateList(), new ArrayList<>(checked),
                    e.h.g.d_2.CLICK);
        }
    }

    private void draw() {
        removeAllViews();
        LinearLayout header = row();
        header.addView(cell("<", v -> F(month.minusMonths(1).getYear(), month.minusMonths(1).getMonthOfYear())));
        TextView title = cell(month.getYear() + "年" + month.getMonthOfYear() + "月", null);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell(">", v -> F(month.plusMonths(1).getYear(), month.plusMonths(1).getMonthOfYear())));
        addView(header);
        LinearLayout week = row();
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) week.addView(cell(name, null));
        addView(week);
        // Sunday first: getDayOfWeek is 1 (Monday) to 7 (Sunday).
        LocalDate day = month.minusDays(month.getDayOfWeek() % 7);
        while (!day.isAfter(month.plusMonths(1).minusDays(1))) {
            LinearLayout line = row();
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                LocalDate d = day;
                boolean inMonth = d.getMonthOfYear() == month.getMonthOfYear();
                boolean allowed = inMonth && !d.isBefore(start) && !d.isAfter(end);
                TextView cell = cell(inMonth ? String.valueOf(d.getDayOfMonth()) : "", allowed ? v -> tap(d) : null);
                cell.setContentDescription(d.toString());
                cell.setTextColor(allowed ? Color.WHITE : Color.GRAY);
                if (inMonth && checked.contains(d)) {
                    cell.setSelected(true);
                    cell.setBackgroundColor(0xFF1963E7);
                }
                line.addView(cell);
            }
            addView(line);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        cell.setPadding(0, 12, 0, 12);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (click != null) cell.setOnClickListener(click);
        return cell;
    }
}

// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.c;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import e.b.a.g.f_2;

/** TimePickerBuilder under its obfuscated names. */
public class b_2 extends TimePickerBuilder {
    public b_2(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    /** setLayoutRes. */
    public b_2 c(int layout, CustomListener listener) {
        setLayoutRes(layout, listener);
        return this;
    }

    /** setLabel. */
    public b_2 b(String year, String month, String day, String hours, String mins, String seconds) {
        setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    /** setTextXOffset. */
    public b_2 d(int year, int month, int day, int hours, int mins, int seconds) {
        setTextXOffset(year, month, day, hours, mins, seconds);
        return this;
    }

    /** build. */
    public f_2 a() {
        return new f_2(a);
    }
}

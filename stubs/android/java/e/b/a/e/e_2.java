// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.e;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

/** OnTimeSelectChangeListener under its obfuscated names. */
public interface e_2 extends OnTimeSelectChangeListener {
    void a(Date date);

    @Override
    default void onTimeSelectChanged(Date date) {
        a(date);
    }
}

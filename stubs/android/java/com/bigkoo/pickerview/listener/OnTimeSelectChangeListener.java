// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Gets the date each time a wheel of the time picker settles on another item. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

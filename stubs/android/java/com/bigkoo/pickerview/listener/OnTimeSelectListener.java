// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the picked date when the picker returns its data; v is the view it was shown for, or null. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

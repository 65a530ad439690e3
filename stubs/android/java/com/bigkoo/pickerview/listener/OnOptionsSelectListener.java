// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picked item index of each column (0 for a column not shown) when the picker returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

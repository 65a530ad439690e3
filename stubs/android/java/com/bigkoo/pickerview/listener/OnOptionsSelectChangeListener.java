// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.listener;

/** Gets the item index of each column each time a wheel of the options picker settles on another item. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

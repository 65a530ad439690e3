// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.contrarywind.listener;

/** Told the index of the item a wheel settled on (app/wheel's ItemSelectRunnable calls it). */
public interface OnItemSelectedListener {
    void a(int index);
}

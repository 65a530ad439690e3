// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Fills the picker's custom layout (given to setLayoutRes) once it is inflated: titles, buttons. */
public interface CustomListener {
    void customLayout(View v);
}

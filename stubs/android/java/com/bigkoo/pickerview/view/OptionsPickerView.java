// Part of the Android-PickerView stand-in (no registry serves the library): see BasePickerView.java.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/** The options picker: up to three independent columns (wheels options1..3) of items shown as String.valueOf. */
public class OptionsPickerView<T> extends e.b.a.g.a {
    private final WheelView[] wheels = new WheelView[3];
    private final List<?>[] lists = new List<?>[3];

    public OptionsPickerView(e.b.a.d.a options) {
        super(options);
        String[] labels = {options.f, options.g, options.h};
        boolean[] loops = {options.l, options.m, options.n};
        for (int n = 0; n < 3; n++) {
            wheels[n] = wheel("options" + (n + 1), labels[n], loops[n]);
            if (wheels[n] != null) wheels[n].f = index -> {
                if (e_4.d != null) e_4.d.onOptionsSelectChanged(picked(0), picked(1), picked(2));
            };
        }
    }

    /** One column. */
    public void setPicker(List<T> options1) {
        // This stub has only the one-list form of setPicker, and it passes the list on as
        // independent columns. Android-PickerView also has setPicker with linked second and third
        // lists, where each column's items depend on the item picked in the column before it.
        setNPicker(options1, null, null);
    }

    /** Independent columns; a null list hides its column. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        lists[0] = options1;
        lists[1] = options2;
        lists[2] = options3;
        for (int n = 0; n < 3; n++) {
            if (wheels[n] == null) continue;
            wheels[n].setVisibility(lists[n] == null ? View.GONE : View.VISIBLE);
            wheels[n].setItems(lists[n]);
        }
        k();
    }

    public void n(List<T> options1) {
        setPicker(options1);
    }

    public void m(List<T> options1, List<T> options2, List<T> options3) {
        setNPicker(options1, options2, options3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        e_4.i = option1;
        e_4.j = option2;
        e_4.k = option3;
        k();
    }

    public void o(int option1, int option2) {
        setSelectOptions(option1, option2);
    }

    public void p(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
    }

    /** Puts the wheels on the settings' selections (i, j, k). */
    public void k() {
        int[] selected = {e_4.i, e_4.j, e_4.k};
        for (int n = 0; n < 3; n++) {
            if (wheels[n] != null && lists[n] != null) wheels[n].setCurrentItem(selected[n]);
        }
    }

    private int picked(int column) {
        return wheels[column] != null && lists[column] != null ? wheels[column].getCurrentItem() : 0;
    }

    @Override
    public void returnData() {
        OnOptionsSelectListener listener = e_4.a_4 != null ? e_4.a_4 : e_4.a;
        if (listener != null) listener.onOptionsSelect(picked(0), picked(1), picked(2), clickView);
    }

    /** returnData() under its obfuscated name. */
    public void l() {
        returnData();
    }
}

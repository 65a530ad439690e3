// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Builds options pickers; its settings (a) are PickerOptions' (the other version's names). */
public class OptionsPickerBuilder {
    public final PickerOptions a = new PickerOptions(1);

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        a.D = context;
        a.a = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int layout, CustomListener listener) {
        a.B = layout;
        a.e = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        a.d = listener;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        a.cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        a.J = multiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int colour) {
        a.I = colour;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int colour) {
        a.E = colour;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int colour) {
        a.H = colour;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        a.F = size;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int colour) {
        a.G = colour;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        // Here option2 and option3 are also reset to 0; Android-PickerView's one-argument form
        // sets only option1.
        return setSelectOptions(option1, 0, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        a.i = option1;
        a.j = option2;
        a.k = option3;
        return this;
    }

    /** setSelectOptions under its obfuscated name. */
    public OptionsPickerBuilder c(int option1, int option2, int option3) {
        return setSelectOptions(option1, option2, option3);
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        a.f = label1;
        a.g = label2;
        a.h = label3;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centreOnly) {
        a.M = centreOnly;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        a.K = dialog;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        a.L = cancelable;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        a.P = count;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean gradient) {
        a.Q = gradient;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(new e.b.a.d.a(a));
    }
}

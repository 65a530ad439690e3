// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Builds time pickers; its settings (a) are e.b.a.d.a's. */
public class TimePickerBuilder {
    public final e.b.a.d.a a = new e.b.a.d.a(2);

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        a.H = context;
        a.b = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        a.p = date;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layout, CustomListener listener) {
        a.F = layout;
        a.e = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        a.o = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        a.q = start;
        a.r = end;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        a.t = year;
        a.u = month;
        a.v = day;
        a.w = hours;
        a.x = mins;
        a.y = seconds;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        a.z = year;
        a.A = month;
        a.B = day;
        a.C = hours;
        a.D = mins;
        a.E = seconds;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        a.J = size;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        a.s = cyclic;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centreOnly) {
        a.Q = centreOnly;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int colour) {
        a.I = colour;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int colour) {
        a.L = colour;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int colour) {
        a.K = colour;
        return this;
    }

    public TimePickerBuilder setDividerColor(int colour) {
        a.M = colour;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        a.N = multiplier;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        a.O = dialog;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        a.T = count;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        a.U = gradient;
        return this;
    }

    /** The library calls this from the cancel button of its own layout; a custom layout (setLayoutRes) has its own. */
    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        // The listener is dropped in this stub; Android-PickerView keeps it and calls it from its
        // own cancel button.
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(a);
    }
}

// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A picker's settings under the other version's obfuscated names (same meanings as e.b.a.d.a's, shifted: l type,
 * m date, n/o range, p..u labels, B layout, D context, E..I colours and size, J spacing, K dialog, P items shown).
 */
public class PickerOptions {
    public OnOptionsSelectListener a;
    public OnTimeSelectListener b;
    public OnTimeSelectChangeListener c;
    public OnOptionsSelectChangeListener d;
    public CustomListener e;
    public String f, g, h;
    public int i, j, k;
    public boolean[] l = {true, true, true, false, false, false};
    public Calendar m, n, o;
    public String p, q, r, s, t, u;
    public int v, w, x, y, z, A;
    public int B;
    public ViewGroup C;
    public Context D;
    public int E = 0xFF2A2A2A, F, G, H = 0xFFA8A8A8, I = 0xFFD5D5D5;
    public float J = 1.6f;
    public boolean K, L = true, M, Q;
    public int P = 9;
    /** Options columns that loop, time columns loop (the readable builders set these). */
    public boolean[] cyclic = new boolean[3];
    public boolean timeCyclic;

    /**
     * The type argument is ignored in this stub; Android-PickerView uses it to choose the options
     * or time layout by default.
     */
    public PickerOptions(int type) {
    }
}

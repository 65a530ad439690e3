// Part of the Android-PickerView stand-in (no registry serves the library): see com/bigkoo/pickerview/view/BasePickerView.java.
package e.b.a.d;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A picker's settings under the obfuscated names the callers write (the pickers read only these; the other version's
 * PickerOptions is copied into one). Type 1 is an options picker, 2 a time picker.
 */
public final class a {
    /** The options select listener; a is the name RemedyPlanDetailFragment writes it under. */
    public OnOptionsSelectListener a_4, a;
    public OnTimeSelectListener b;
    public OnTimeSelectChangeListener c;
    public OnOptionsSelectChangeListener d;
    public CustomListener e;
    /** Labels after the items of the options columns. */
    public String f, g, h;
    /** Item selected in each options column. */
    public int i, j, k;
    /** Options columns that loop. */
    public boolean l, m, n;
    /** Time columns shown: year, month, day, hour, minute, second. */
    public boolean[] o = {true, true, true, false, false, false};
    /** Date shown first, earliest and latest date (null: now, 1900-01-01, 2100-12-31). */
    public Calendar p, q, r;
    /** Time columns loop. */
    public boolean s;
    /** Labels after the items of the time columns. */
    public String t, u, v, w, x, y;
    /** Horizontal label offsets of the time columns (kept; the wheels draw labels beside their items). */
    public int z, A, B, C, D, E;
    /** The picker's layout: it holds the wheels (ids year..second or options1..3) and its own buttons. */
    public int F;
    /** Where the picker shows when it is no dialog (null: the activity's content). */
    public ViewGroup G;
    public Context H;
    /** Centre item colour, text size in px (0: 18sp), background, other items' colour, divider colour. */
    public int I = 0xFF2A2A2A, J, K, L = 0xFFA8A8A8, M = 0xFFD5D5D5;
    /** Item height as a multiple of the text height. */
    public float N = 1.6f;
    /** Shows as a dialog; a touch outside it cancels it; the label shows on the centre item only; alpha gradient. */
    public boolean O, P = true, Q, U;
    /** Items visible on each wheel. */
    public int T = 9;

    /**
     * The type is ignored, so F stays 0 until set; Android-PickerView's PickerOptions picks its
     * options or time layout from the type.
     */
    public a(int type) {
    }

    /** The other version's names copied into these. */
    public a(PickerOptions o) {
        a_4 = o.a;
        b = o.b;
        c = o.c;
        d = o.d;
        e = o.e;
        f = o.f;
        g = o.g;
        h = o.h;
        i = o.i;
        j = o.j;
        k = o.k;
        l = o.cyclic[0];
        m = o.cyclic[1];
        n = o.cyclic[2];
        this.o = o.l;
        p = o.m;
        q = o.n;
        r = o.o;
        s = o.timeCyclic;
        t = o.p;
        u = o.q;
        v = o.r;
        w = o.s;
        x = o.t;
        y = o.u;
        z = o.v;
        A = o.w;
        B = o.x;
        C = o.y;
        D = o.z;
        E = o.A;
        F = o.B;
        G = o.C;
        H = o.D;
        I = o.E;
        J = o.F;
        K = o.G;
        L = o.H;
        M = o.I;
        N = o.J;
        O = o.K;
        P = o.L;
        Q = o.M;
        T = o.P;
        U = o.Q;
    }
}

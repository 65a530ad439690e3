// Stand-in for Android-PickerView (com.bigkoo.pickerview, obfuscated e.b.a, and com.contrarywind's WheelView), which no
// registry serves: the time and options pickers with only the members the app calls, under both the readable and the
// obfuscated names. A picker inflates its caller's layout (options F / setLayoutRes), finds its wheels there by id
// (year, month, day, hour, min, second; options1..3), shows the choices on them, and hands the picked value to the
// caller's listeners: the change listener each time a wheel settles, the select listener on returnData.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.contrarywind.view.WheelView;

/** What both pickers share: the settings, the frame with the caller's layout in it, and showing it. */
public abstract class BasePickerView {
    /** The settings, under e.b.a.d.a's names. */
    public final e.b.a.d.a e_4;
    /** The frame the caller's layout is inflated into (callers size it); b_4 is the other version's name. */
    public final ViewGroup b, b_4;
    /** The dialog it shows in, when the settings ask for one. */
    public final Dialog j;
    protected final Context context;
    protected final View layout;
    private final FrameLayout root;
    protected View clickView;

    protected BasePickerView(e.b.a.d.a options) {
        e_4 = options;
        context = options.H;
        root = new FrameLayout(context);
        b = b_4 = new FrameLayout(context);
        root.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        layout = LayoutInflater.from(context).inflate(options.F, b, false);
        b.addView(layout);
        if (options.K != 0) layout.setBackgroundColor(options.K);
        if (options.O) {
            j = new Dialog(context);
            j.requestWindowFeature(Window.FEATURE_NO_TITLE);
            j.setContentView(root);
            j.setCanceledOnTouchOutside(options.P);
            j.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            j.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            j = null;
            if (options.P) root.setOnClickListener(v -> dismiss());
        }
        if (options.e != null) options.e.customLayout(layout);
    }

    /** The wheel with that id name in the caller's layout, styled from the settings, or null. */
    protected WheelView wheel(String idName, String label, boolean loops) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        WheelView wheel = id == 0 ? null : layout.findViewById(id);
        if (wheel != null) {
            wheel.setStyle(e_4.J, e_4.I, e_4.L, e_4.M, e_4.N, e_4.T);
            wheel.setLabel(label, e_4.Q);
            wheel.E = loops;
        }
        return wheel;
    }

    /** Hands the wheels' values to the select listener. */
    public abstract void returnData();

    public void show() {
        if (j != null) {
            j.show();
        } else if (root.getParent() == null) {
            ViewGroup parent = e_4.G != null ? e_4.G : ((Activity) context).findViewById(android.R.id.content);
            parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** show() under its obfuscated name. */
    public void i() {
        show();
    }

    /** Shows it for the view v (handed on to the select listener). */
    public void j(View v, boolean withAnimation) {
        // withAnimation is ignored here, so the picker appears at once; the library's picker
        // slides its layout in from the bottom when asked to animate.
        clickView = v;
        show();
    }

    public void dismiss() {
        // Without a dialog, the frame is taken off at once, where the library first plays its
        // slide-out animation and then removes it.
        if (j != null) {
            j.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** dismiss() under its obfuscated name. */
    public void a() {
        dismiss();
    }

    public boolean isShowing() {
        return j != null ? j.isShowing() : root.getParent() != null;
    }

    /** Whether back closes the dialog. */
    public void g(boolean cancelable) {
        if (j != null) j.setCancelable(cancelable);
    }

    public Dialog getDialog() {
        return j;
    }

    public ViewGroup getDialogContainerLayout() {
        return b;
    }
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.components;

/** What a description, legend or axis shares: shown (a), offsets (b x, c y), text colour (e_4) and size. */
public abstract class ComponentBase {
    public boolean a = true;
    /**
     * Both start at 0 here; MPAndroidChart starts both offsets at 5.
     */
    public float b, c;
    public int e_4 = 0xFF000000;
    public float textSize = e.f.a.a.k.g_2.d(10f);

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public float getXOffset() {
        return b;
    }

    public void setXOffset(float offset) {
        b = offset;
    }

    public float getYOffset() {
        return c;
    }

    public void setYOffset(float offset) {
        c = offset;
    }

    public int getTextColor() {
        return e_4;
    }

    public void setTextColor(int color) {
        e_4 = color;
    }

    public float getTextSize() {
        return textSize;
    }

    /** The size in dp, as the callers give it. */
    public void setTextSize(float size) {
        // Kept without the 6 to 24 dp clamp that MPAndroidChart applies.
        textSize = e.f.a.a.k.g_2.d(size);
    }

    public void a(float size) {
        setTextSize(size);
    }
}

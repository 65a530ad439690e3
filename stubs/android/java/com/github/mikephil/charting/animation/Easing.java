// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.animation;

import app.ui.animation.Easings;

/** The easing the callers name (linear), from the app's own copy of the easings. */
public final class Easing {
    public static final Easings.EasingInterpolator a = Easings.linear;
}

// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import app.ui.animation.Easings;
import app.ui.animation.PhaseAnimator;

/**
 * A chart's animator: the app's own PhaseAnimator with the names the callers use (a animates phaseX, b phaseY; the
 * field a is the chart, which draws again as they change). The plain charts grow their values with phaseY.
 */
public class ChartAnimator extends PhaseAnimator {
    public final ValueAnimator.AnimatorUpdateListener a;
    public float phaseX = 1f, phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener chart) {
        super(chart);
        a = chart;
    }

    public ObjectAnimator a(int duration, Easings.EasingInterpolator easing) {
        return animatePhaseX(duration, easing);
    }

    public ObjectAnimator b(int duration, Easings.EasingInterpolator easing) {
        return animatePhaseY(duration, easing);
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}

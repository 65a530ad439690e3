/*
 * Builds ObjectAnimators that drive this object's phaseX or phaseY from 0 to 1 with a given easing
 * and duration. The animators are returned unstarted, so the caller must start them.
 */
package app.ui.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class PhaseAnimator {

    public ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    private float phaseX;
    private float phaseY;

    public void setPhaseX(float phaseX) {
        this.phaseX = phaseX;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }

    // Animates the "phaseX" property of this object from 0 to 1
    public final ObjectAnimator animatePhaseX(int duration, Easings.EasingInterpolator easing) {
        // ObjectAnimator finds setPhaseX by reflection from the property name, so renaming that
        // setter stops the value from updating.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseX", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(duration);
        return animator;
    }

    // Animates the "phaseY" property of this object from 0 to 1
    public final ObjectAnimator animatePhaseY(int duration, Easings.EasingInterpolator easing) {
        // This uses the same reflective lookup, through setPhaseY.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(duration);
        return animator;
    }
}

/*
 * Holds shared easing curves as TimeInterpolator constants. Each one maps animation progress from
 * 0 to 1 onto an eased value, for use with Android animators such as those built by PhaseAnimator.
 */
package app.ui.animation;

import android.animation.TimeInterpolator;

public class Easings {

    public static final EasingInterpolator linear = new EasingInterpolator() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public interface EasingInterpolator extends TimeInterpolator {
    }

    public Easings() {
    }

    public static final EasingInterpolator easeInOutQuad = new EasingInterpolator() {
        @Override
        public float getInterpolation(float input) {
            // Input is scaled to the range 0..2 so that each half gets its own curve. For example,
            // input 0.25 gives 0.125 and input 0.75 gives 0.875.
            float position = input * 2.0f;
            if (position < 1.0f) {
                return 0.5f * position * position;
            }
            float position2 = position - 1.0f;
            return -0.5f * ((position2 - 2.0f) * position2 - 1.0f);
        }
    };

    public static final EasingInterpolator easeInBounce = new EasingInterpolator() {
        @Override
        public float getInterpolation(float input) {
            // Mirrors easeOutBounce in both time and value. That field is read when this method
            // runs, not when this one is created, so declaring it later is fine.
            return 1.0f - Easings.easeOutBounce.getInterpolation(1.0f - input);
        }
    };

    public static final EasingInterpolator easeOutBounce = new EasingInterpolator() {
        @Override
        public float getInterpolation(float input) {
            // Four parabolas share the same factor, each centred in its own interval. For example,
            // input 0.5 gives 0.765625 and input 1 gives exactly 1.0.
            if (input < 0.36363637f) {
                return 7.5625f * input * input;
            } else if (input < 0.72727275f) {
                float position2 = input - 0.54545456f;
                return 0.75f + (7.5625f * position2 * position2);
            } else if (input < 0.90909094f) {
                float position3 = input - 0.8181818f;
                return 0.9375f + (7.5625f * position3 * position3);
            } else {
                float position4 = input - 0.95454544f;
                return 0.984375f + (7.5625f * position4 * position4);
            }
        }
    };
}

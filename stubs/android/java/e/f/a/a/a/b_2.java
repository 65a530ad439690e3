// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package e.f.a.a.a;

import app.ui.animation.Easings;

/** Easing under its obfuscated name: b eases in and out, from the app's own copy of the easings. */
public final class b_2 {
    public static final Easings.EasingInterpolator b = Easings.easeInOutQuad;
}

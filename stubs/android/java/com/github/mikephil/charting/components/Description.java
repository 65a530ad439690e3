// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.components;

/** The chart's description (never drawn: the callers set no text). */
public class Description extends ComponentBase {
}

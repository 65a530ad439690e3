// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.components;

public class YAxis extends e.f.a.a.c.a {
}

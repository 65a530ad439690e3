// Part of the MPAndroidChart stand-in (no registry serves the library): see e/f/a/a/b/b_2.java.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider extends e.f.a.a.g.a.c_2 {
}

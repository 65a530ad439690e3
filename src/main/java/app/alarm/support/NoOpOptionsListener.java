/*
 * Shared singleton listener whose a method ignores its three option indexes and the view.
 */
package app.alarm.support;

import android.view.View;

public final class NoOpOptionsListener implements e.b.a.e.d_2 {
    public static final NoOpOptionsListener INSTANCE = new NoOpOptionsListener();

    @Override
    public final void a(int options1, int options2, int options3, View view) {
    }
}

/*
 * Shared singleton listener whose a(View) does nothing.
 */
package app.alarm.support;

import android.view.View;

public final class NoOpClickListener implements e.b.a.e.a {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void a(View view) {
    }
}

/*
 * Shared no-op instance whose callback ignores the given View and does nothing.
 */
package app.water;

import android.view.View;

public final class EmptyClickListener implements e.b.a.e.a {

	public static final app.water.EmptyClickListener INSTANCE = new app.water.EmptyClickListener();

	@Override
	public final void a(View view) {
	}
}

/*
 * Shared no-op instance whose callback ignores all three option indexes.
 */
package app.water;

public final class EmptyPickerListener implements e.b.a.e.c_2 {

	public static final app.water.EmptyPickerListener INSTANCE = new app.water.EmptyPickerListener();

	@Override
	public final void a(int option1, int option2, int option3) {
	}
}

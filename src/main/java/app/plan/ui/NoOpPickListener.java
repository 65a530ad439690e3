/*
 * Shared stateless instance whose a(year, month, day) callback ignores all three values.
 */
package app.plan.ui;

public final class NoOpPickListener implements e.b.a.e.c_2 {
    public static final NoOpPickListener INSTANCE = new NoOpPickListener();

    @Override
    public final void a(int year, int month, int day) {
    }
}

/*
 * Stateless listener whose three-int callback does nothing, shared through a single INSTANCE.
 */
package app.mine.handlers;

public final class EmptyScheduleListener implements e.b.a.e.c_2 {
    public static final EmptyScheduleListener INSTANCE = new EmptyScheduleListener();

    // Selection changes are ignored
    @Override
    public final void a(int first, int second, int third) {
    }
}

/*
 * A shared no-op c_2 callback whose a(int, int, int) ignores all three arguments.
 */
package app.guid.remedy.listener;

import e.b.a.e.c_2;

public final class EmptyOptionsSelectListener implements c_2 {
    public static final EmptyOptionsSelectListener INSTANCE = new EmptyOptionsSelectListener();

    @Override // e.b.a.e.c_2
    public final void a(int i, int i2, int i3) {
    }
}

/*
 * A shared, stateless date callback that receives each date and does nothing with it.
 */
package app.plan.ui;

import e.b.a.e.e_2;

import java.util.Date;

public final class EmptyDateSelectListener implements e_2 {
    public static final EmptyDateSelectListener INSTANCE = new EmptyDateSelectListener();

    @Override
    public final void a(Date date) {
    }
}

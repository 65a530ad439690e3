/*
 * Stateless mapper that ignores its input and returns whatever UserManager.getUserSchedule
 * returns.
 */
package app.mine.handlers;

import app.http.repository.UserManager;

public final class ReportStateMapper implements c.c.a.c.a {
    public static final ReportStateMapper INSTANCE = new ReportStateMapper();

    @Override
    public final Object a(Object obj) {
        return UserManager.INSTANCE.getUserSchedule();
    }
}

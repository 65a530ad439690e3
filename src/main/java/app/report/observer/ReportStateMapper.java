/*
 * Ignores its Boolean input and returns the repository's newest-report request, so true and false
 * both reload the same report.
 */
package app.report.observer;

import app.http.repository.Repository;

public final class ReportStateMapper implements androidx.arch.core.util.Function {
    public static final ReportStateMapper INSTANCE = new ReportStateMapper();

    @Override
    public final Object apply(Object o) {
        Boolean it = (Boolean) o;
        return Repository.INSTANCE.getNewestReport();
    }
}

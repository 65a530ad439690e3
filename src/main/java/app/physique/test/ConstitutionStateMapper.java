/*
 * Ignores its input, calls getUserSchedule on every trigger and returns its result.
 */
package app.physique.test;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;

public final class ConstitutionStateMapper implements Function {
    public static final ConstitutionStateMapper INSTANCE = new ConstitutionStateMapper();

    @Override
    public final Object apply(Object it) {
        return Repository.INSTANCE.getUserSchedule();
    }
}

/*
 * Ignores its input and returns the result of Repository's getNewestReport on every trigger; one
 * stateless instance is shared.
 */
package app.physique.test;

import androidx.arch.core.util.Function;

import app.http.repository.Repository;

public final class ConstitutionSwitchMapper implements Function {
    public static final ConstitutionSwitchMapper INSTANCE = new ConstitutionSwitchMapper();

    @Override
    public final Object apply(Object it) {
        return Repository.INSTANCE.getNewestReport();
    }
}

/*
 * Shared instance that returns Repository.INSTANCE.getConstitution() for every call; its input is
 * only cast to Boolean.
 */
package app.plan.ui;

import app.http.repository.Repository;
import c.c.a.c.a;

public final class ConstitutionFetcher implements a {
    public static final ConstitutionFetcher INSTANCE = new ConstitutionFetcher();

    @Override
    public final Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        return Repository.INSTANCE.getConstitution();
    }
}

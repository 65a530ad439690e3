/*
 * Turns each emitted Integer into the result of UserManager.INSTANCE.fetchPage with that value; a
 * null Integer makes the null check throw before any fetch starts.
 */
package app.water.analysis;

import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

// Maps an Integer to a page load of AnalysisRepository
public final class IntegerMapper implements Function {
    public static final IntegerMapper INSTANCE = new IntegerMapper();

    @Override
    public final Object apply(Object o) {
        Integer integer = (Integer) o;
        Intrinsics.checkNotNullExpressionValue(integer, "it");
        return UserManager.INSTANCE.fetchPage(integer);
    }
}

/*
 * Stateless mapping function that passes a string to UserManager's getTeaDetail and returns its
 * result unchanged; a null input throws before the call.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class TeaKeySearchMapper implements Function {
    public static final TeaKeySearchMapper INSTANCE = new TeaKeySearchMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        return userManager.getTeaDetail(str);
    }
}

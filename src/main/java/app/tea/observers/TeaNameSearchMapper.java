/*
 * Stateless mapping function that passes a string to UserManager's getTeaDetail and returns its
 * result unchanged, the same mapping as TeaKeySearchMapper; a null input throws first.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class TeaNameSearchMapper implements Function {
    public static final TeaNameSearchMapper INSTANCE = new TeaNameSearchMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        return userManager.getTeaDetail(str);
    }
}

/*
 * Stateless function, shared through INSTANCE, that maps a Customize to the LiveData from
 * fetchLiveData running an upload of that Customize. A null input throws NullPointerException from
 * the Intrinsics check.
 */
package app.customize.fragment;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Customize;

import app.http.repository.UserManager;
import app.http.repository.UploadCustomizeCoroutine;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizeSaveFunction implements Function {

    public static final CustomizeSaveFunction INSTANCE = new CustomizeSaveFunction();

    @Override
    public final Object apply(Object o) {
        Customize it = (Customize) o;
        UserManager repository = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "customize");
        return UserManager.fetchLiveData(new UploadCustomizeCoroutine(it));
    }

}

/*
 * Turns an Integer into LiveData from UserManager.fetchLiveData and picks the request by value:
 * zero builds a QaCategoryFunction, and any other number builds a QaCategoryCoroutine that carries
 * that number.
 */
package app.help.fragment;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.QaCategoryCoroutine;
import app.http.repository.QaCategoryFunction;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCountLiveLoader implements Function {
    public static final HelpCountLiveLoader instance = new HelpCountLiveLoader();

    @Override
    public final Object apply(Object obj) {
        Integer it = (Integer) obj;
        LiveData data;
        // A null input also enters this branch, and the check below then throws
        // NullPointerException. For example, 3 yields QaCategoryCoroutine(3), while 0 falls
        // through to the else.
        if (it == null || it.intValue() != 0) {
            UserManager userManager = UserManager.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            data = UserManager.fetchLiveData(new QaCategoryCoroutine(it.intValue()));
        } else {
            data = UserManager.fetchLiveData(new QaCategoryFunction());
        }
        return data;
    }
}

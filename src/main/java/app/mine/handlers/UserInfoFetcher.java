/*
 * Ignores the Boolean trigger and, on every call, builds a WeeklyReadFunction for the current
 * session user's uid and returns the LiveData that UserManager.fetchLiveData makes from it.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.WeeklyReadFunction;

import com.belveza.box.bean.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a trigger to the WeeklyReadFunction request for the current user.
 */
public final class UserInfoFetcher implements Function {
    public static final UserInfoFetcher INSTANCE = new UserInfoFetcher();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String uid;
        Boolean trigger = (Boolean) obj;
        UserManager userManager = UserManager.INSTANCE;
        User currentUser = UserManager.UserSession.getUser();
        // Here the user comes from UserManager.UserSession; a missing user or uid sends an empty
        // uid.
        if (currentUser == null || (uid = currentUser.getUid()) == null) {
            uid = "";
        }
        Intrinsics.checkNotNullParameter(uid, "uid");
        return UserManager.fetchLiveData(new WeeklyReadFunction(uid));
    }
}

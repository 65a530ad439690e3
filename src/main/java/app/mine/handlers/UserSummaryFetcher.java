/*
 * Ignores the trigger and, on every call, gives UserManager.fetchLiveData a new GetUserPointLambda
 * for the current user's uid, returning the LiveData it produces.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.GetUserPointLambda;
import app.http.repository.UserManager;

import com.belveza.box.bean.User;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a trigger to the GetUserPointLambda request for the current user.
 */
public final class UserSummaryFetcher implements Function<Boolean, LiveData<Result<Object>>> {
    public static final UserSummaryFetcher INSTANCE = new UserSummaryFetcher();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(Boolean trigger) {
        String uid;
        // Reads the user held in the UserManager.userInfo LiveData at call time; if there is none,
        // or its uid is null, an empty uid is used.
        User currentUser = UserManager.userInfo.getValue();
        if (currentUser == null || (uid = currentUser.getUid()) == null) {
            uid = "";
        }
        Intrinsics.checkNotNullParameter(uid, "uid");
        return (LiveData) UserManager.fetchLiveData(new GetUserPointLambda(uid));
    }
}

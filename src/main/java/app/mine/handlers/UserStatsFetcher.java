/*
 * Ignores the trigger and hands a new UserMessageStatusCoroutine for the current user's uid to
 * UserManager.fetchLiveData on each call, returning that LiveData.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import app.http.repository.UserMessageStatusCoroutine;

import com.belveza.box.bean.User;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a trigger to the UserMessageStatusCoroutine request for the current user.
 */
public final class UserStatsFetcher implements Function<Boolean, LiveData<Result<Object>>> {
    public static final UserStatsFetcher INSTANCE = new UserStatsFetcher();

    @Override // androidx.arch.core.util.Function
    public final LiveData<Result<Object>> apply(Boolean trigger) {
        String uid;
        // The user is read from the current value of the UserManager.userInfo LiveData rather than
        // from UserSession; a null value or uid yields an empty uid.
        User currentUser = UserManager.userInfo.getValue();
        if (currentUser == null || (uid = currentUser.getUid()) == null) {
            uid = "";
        }
        Intrinsics.checkNotNullParameter(uid, "uid");
        return (LiveData) UserManager.fetchLiveData(new UserMessageStatusCoroutine(uid));
    }
}

/*
 * Ignores the Boolean trigger and, on each call, sends an AppMessageReadContinuation for the uid
 * of the UserSession user through UserManager.fetchLiveData and returns the resulting LiveData.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;

import app.http.repository.AppMessageReadContinuation;
import app.http.repository.UserManager;

import com.belveza.box.bean.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a trigger to the AppMessageReadContinuation request for the current user.
 */
public final class UserRecordFetcher implements Function {
    public static final UserRecordFetcher INSTANCE = new UserRecordFetcher();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String uid;
        Boolean trigger = (Boolean) obj;
        UserManager userManager = UserManager.INSTANCE;
        User currentUser = UserManager.UserSession.getUser();
        // A missing user or a user with a null uid falls back to an empty uid rather than
        // throwing.
        if (currentUser == null || (uid = currentUser.getUid()) == null) {
            uid = "";
        }
        Intrinsics.checkNotNullParameter(uid, "uid");
        return UserManager.fetchLiveData(new AppMessageReadContinuation(uid));
    }
}

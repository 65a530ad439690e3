/*
 * Maps a page number to a LiveData for one page of 20 point trend entries of the current session
 * user, built as a UserPointTrendLambda and run through UserManager.fetchLiveData.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.UserPointTrendLambda;

import com.belveza.box.bean.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Transformer to load paged user trend data based on page index.
 */
public final class PagedUserLoader implements Function {
    public static final PagedUserLoader INSTANCE = new PagedUserLoader();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String uid;
        Integer page = (Integer) obj;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(page, "");
        int intValue = page;
        User currentUser = UserManager.UserSession.getUser();
        // A missing user or uid falls back to an empty uid, so the null check below passes.
        if (currentUser == null || (uid = currentUser.getUid()) == null) {
            uid = "";
        }
        Intrinsics.checkNotNullParameter(uid, "uid");
        // 20 matches the full-page threshold in MyTrendObserver.
        return UserManager.fetchLiveData(new UserPointTrendLambda(uid, intValue, 20));
    }
}

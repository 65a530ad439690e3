/*
 * Turns a requested page number into a LiveData for one page of 20 records of the current user. It
 * builds a weekly report request when the view model's page is 1 and an app message request
 * otherwise. The incoming Integer is the page number sent with the request, while viewModel.page
 * only selects which request to build. Both branches read the uid from UserManager.UserSession and
 * pass through UserManager.fetchLiveData.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.GetUserAppMessageCoroutine;
import app.http.repository.GetUserWeeklyCoroutine;
import app.http.repository.UserManager;

import com.belveza.box.bean.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a page of weekly reports when the view model's page is 1, otherwise a page of app messages.
 */
public final class PagedRecordLoader implements Function {
    public final MyMessageInfoViewModel viewModel;

    public PagedRecordLoader(MyMessageInfoViewModel myMessageInfoViewModel) {
        this.viewModel = myMessageInfoViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        LiveData use;
        MyMessageInfoViewModel viewModel = this.viewModel;
        // Throws at the cast if given anything but an Integer, and at the check below if it is
        // null.
        Integer page = (Integer) obj;
        Intrinsics.checkNotNullParameter(viewModel, "");
        if (viewModel.page == 1) {
            UserManager userManager = UserManager.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(page, "");
            int intValue = page;
            User currentUser = UserManager.UserSession.getUser();
            String uid = currentUser != null ? currentUser.getUid() : null;
            // With no signed-in user, or a user without a uid, an empty uid is sent instead of
            // failing.
            if (uid == null) {
                uid = "";
            }
            Intrinsics.checkNotNullParameter(uid, "uid");
            // The page size of 20 matches the threshold that MyMessageInfoObserver uses to end
            // load-more.
            use = UserManager.fetchLiveData(new GetUserWeeklyCoroutine(uid, intValue, 20));
        } else {
            UserManager userManager2 = UserManager.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(page, "");
            int intValue2 = page;
            User currentUser2 = UserManager.UserSession.getUser();
            String uid2 = currentUser2 != null ? currentUser2.getUid() : null;
            if (uid2 == null) {
                uid2 = "";
            }
            Intrinsics.checkNotNullParameter(uid2, "uid");
            use = UserManager.fetchLiveData(new GetUserAppMessageCoroutine(uid2, intValue2, 20));
        }
        return use;
    }
}

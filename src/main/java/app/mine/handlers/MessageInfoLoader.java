/*
 * Turns an info id into a LiveData for a read-marking request. The request type depends on the
 * view model's page value at the moment apply runs. Page 1 sends the id to the weekly read
 * request, and any other page sends it to the app message read request. Both requests go through
 * UserManager.fetchLiveData, and its LiveData is returned unchanged.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.SetAppMessageReadRequest;
import app.http.repository.SetUserWeeklyReadCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps an info id to the weekly or app message read request, chosen by the view model's page.
 */
public final class MessageInfoLoader implements Function {
    public final MyMessageInfoViewModel viewModel;

    public MessageInfoLoader(MyMessageInfoViewModel myMessageInfoViewModel) {
        this.viewModel = myMessageInfoViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        LiveData use;
        MyMessageInfoViewModel viewModel = this.viewModel;
        // Throws at the cast if given anything but a String, and at the checks below if the id is
        // null.
        String id = (String) obj;
        Intrinsics.checkNotNullParameter(viewModel, "");
        // page is read on every call, so changing it sends later ids to the other request.
        if (viewModel.page == 1) {
            UserManager userManager = UserManager.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(id, "");
            Intrinsics.checkNotNullParameter(id, "infoId");
            use = UserManager.fetchLiveData(new SetUserWeeklyReadCoroutine(id));
        } else {
            UserManager userManager2 = UserManager.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(id, "");
            Intrinsics.checkNotNullParameter(id, "infoId");
            use = UserManager.fetchLiveData(new SetAppMessageReadRequest(id));
        }
        return use;
    }
}

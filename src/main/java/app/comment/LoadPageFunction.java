/*
 * Maps a requested page number to a repository request for messages of the current master device,
 * 20 per request. The owning view model's pendingPage is sent as well, and MessagesLoadedObserver
 * sets it from the mail id of the last loaded message.
 */
package app.comment;

import com.belveza.box.bean.Device;

import app.http.repository.GetMessagesRequest;
import app.http.repository.UserManager;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LoadPageFunction implements Function {
    /**
     * Read on every apply, so each request carries the latest pendingPage.
     */
    public final CommentViewModel owner;

    public LoadPageFunction(CommentViewModel commentViewModel) {
        this.owner = commentViewModel;
    }

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        CommentViewModel commentViewModel = this.owner;
        Integer page = (Integer) obj;
        Intrinsics.checkNotNullParameter(commentViewModel, "this$0");
        UserManager repository2 = UserManager.INSTANCE;
        int pendingPage = commentViewModel.pendingPage;
        // A null page value throws here before any request is built.
        Intrinsics.checkNotNullExpressionValue(page, "it");
        int intValue = page.intValue();
        Device device = UserManager.masterDeviceLiveData.getValue();
        String deviceId;
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Arguments in order: device id, pendingPage, the requested page, then a page size of 20,
        // which matches the full-page threshold in MessagesLoadedObserver.
        return UserManager.request(repository2, null, new GetMessagesRequest(deviceId, pendingPage, intValue, 20, null), 1);
    }
}

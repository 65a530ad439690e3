package app.comment;

import com.belveza.box.bean.Device;

import app.http.repository.GetMessagesRequest;
import app.http.repository.Repository2;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a page number to a request for that page of messages for the master device.
 */
public final class LoadPageFunction implements Function {
    public final CommentViewModel owner;

    public LoadPageFunction(CommentViewModel commentViewModel) {
        this.owner = commentViewModel;
    }

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        CommentViewModel commentViewModel = this.owner;
        Integer page = (Integer) obj;
        Intrinsics.e(commentViewModel, "this$0");
        Repository2 repository2 = Repository2.INSTANCE;
        // pendingPage, which holds the last message's mail id, is sent with the page number to
        // anchor paging.
        int pendingPage = commentViewModel.pendingPage;
        Intrinsics.d(page, "it");
        int intValue = page.intValue();
        Device device = Repository2.masterDeviceLiveData.d();
        String deviceId;
        if (device == null || (deviceId = device.getDeviceId()) == null) {
            deviceId = "";
        }
        Intrinsics.e(deviceId, "deviceId");
        // 20 per page; MessagesLoadedObserver treats a shorter page as the last.
        return Repository2.fetchLiveData$default(repository2, null, new GetMessagesRequest(deviceId, pendingPage, intValue, 20, null), 1);
    }
}

package app.comment;

import app.http.repository.Repository2;
import app.http.repository.UpdateMessageStateCoroutine;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a message id to a request that updates that message's state.
 */
public final class MessageIdFunction implements Function {
    public static final MessageIdFunction instance = new MessageIdFunction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        String messageId = (String) obj;
        Repository2 repository2 = Repository2.INSTANCE;
        Intrinsics.d(messageId, "it");
        Intrinsics.e(messageId, "messageId");
        // Each id emitted starts its own request.
        return Repository2.fetchLiveData$default(repository2, null, new UpdateMessageStateCoroutine(messageId, null), 1);
    }
}

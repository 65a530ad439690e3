/*
 * Maps a message id to a repository request that updates that message's state.
 */
package app.comment;

import app.http.repository.UserManager;
import app.http.repository.UpdateMessageStateCoroutine;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class MessageIdFunction implements Function {
    public static final MessageIdFunction instance = new MessageIdFunction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        String messageId = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // A null id throws here, before any request is made.
        Intrinsics.checkNotNullExpressionValue(messageId, "it");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        return UserManager.request(repository2, null, new UpdateMessageStateCoroutine(messageId, null), 1);
    }
}

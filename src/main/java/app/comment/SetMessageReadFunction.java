/*
 * Maps a Message to a repository request built from SendMessageContinuation that sends that
 * message.
 */
package app.comment;

import com.belveza.box.bean.Message;

import app.http.repository.UserManager;
import app.http.repository.SendMessageContinuation;

import androidx.arch.core.util.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SetMessageReadFunction implements Function {
    public static final SetMessageReadFunction instance = new SetMessageReadFunction();

    @Override // c.c.a.c.Function
    public final Object apply(Object obj) {
        Message message = (Message) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // A null message throws here, before any request is made.
        Intrinsics.checkNotNullExpressionValue(message, "it");
        Intrinsics.checkNotNullParameter(message, "message");
        return UserManager.request(repository2, null, new SendMessageContinuation(message, null), 1);
    }
}

/*
 * Base for handlers processing Android messages, each tagged with a message type.
 */
package app.handler;

import android.os.Message;

public abstract class MessageHandler {
    public int messageType;

    public abstract void handleMessage(Message message);
}

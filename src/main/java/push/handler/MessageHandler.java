/*
 * Abstract handler for Android messages, carrying a public response code.
 */
package push.handler;

import android.os.Message;

public abstract class MessageHandler {
	
	public int responseCode;
	public abstract void handleMessage(Message msg);
	
}

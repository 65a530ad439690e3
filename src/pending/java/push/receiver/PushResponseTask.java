/*
 * Runnable that passes a push-response Intent's command, request id and content extras to a
 * callback, with the stored context.
 */
package push.receiver;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class PushResponseTask implements Runnable {
	public final PushCallback callback;
	public final Context context;
	public final Intent intent;
	
	public PushResponseTask(final PushCallback callback, final Context context, final Intent intent) {
		this.callback = callback;
		this.context = context;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		// Throws NullPointerException when callback is null, before the intent is read.
		Objects.requireNonNull(callback);
		// Intents with any other action are ignored.
		if("com.ups.push.PUSH_RESPONSE".equals(intent.getAction())) {
    		String metadata = intent.getStringExtra("message_cmd");
    	    // The request id is -1 when the extra is absent.
    	    long rid = intent.getLongExtra("message_rid", -1L);
    	    String content = intent.getStringExtra("message_content");
            
            callback.onPushResponse(context, rid, metadata, content);
        }
	}
}

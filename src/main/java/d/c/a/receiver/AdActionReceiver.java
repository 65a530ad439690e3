/*
 * Broadcast receiver whose onReceive leaves every delivered intent and its context untouched.
 */
package d.c.a.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdActionReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // 不处理任何广播
    }
}

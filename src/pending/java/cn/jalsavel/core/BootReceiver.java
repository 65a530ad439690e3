/*
 * Restarts the chat service when a broadcast with the service's destroy action arrives, by asking
 * the shared ChatManager to start it; other actions are ignored and peekService only delegates.
 */
package cn.jalsavel.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.session.ChatManager;

public class BootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.jalsavel.ksservice.destroy".equals(intent.getAction())) {
			ChatManager.getInstance(context).startService();
		}
	}

	@Override
	public IBinder peekService(Context context, Intent intent) {
		return super.peekService(context, intent);
	}

}

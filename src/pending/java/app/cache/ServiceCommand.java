/*
 * Sends one command with a JSON payload to a bound remote push service. run first checks the
 * shared connection in PushGlobals. If its binder is missing or dead, run rebinds the service and
 * blocks until a binder arrives, guarded by the connection's static connecting flag. It then
 * stamps the payload with the app package and a request id, logs it, and passes the serialized
 * JSON to the connection's send method.
 */
package app.cache;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import aidl.IAIDLInvoke;
import aidl.IAIDLInvokeProxy;
import aidl.IAIDLInvokeStub;

import app.ads.util.PushAdUtils;
import app.log.Logger;
import app.service.BinderWaiter;
import app.service.PushServiceConnection;

import org.json.JSONObject;

public final class ServiceCommand implements Runnable {
    public String action;
    public long requestId;
    public JSONObject payload;

    @Override
    public final void run() {
        String cmd = this.action;
        long rid = this.requestId;
        JSONObject data = this.payload;
        PushServiceConnection connection = PushGlobals.sPushServiceConnection;
        // Reconnect when there is no connection object, no service interface, or the remote binder
        // has died.
        if (!(connection != null && connection.service != null && connection.service.asBinder().isBinderAlive())) {
            Logger.info("Gobal", "connect has disconnect, will reconnect.");
            PushServiceConnection reconnecting = PushGlobals.sPushServiceConnection;
            if (reconnecting != null) {
                // The static connecting flag stops concurrent commands from starting a second bind
                // while one is in progress; such a command skips reconnecting and goes straight on
                // to send.
                if (PushServiceConnection.connecting.get()) {
                    Logger.debug("ServiceConnection", "already connecting.");
                } else {
                    PushServiceConnection.connecting.set(true);
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(PushGlobals.servicePackage, "cn.jpush.android.service.PushManagerService"));
                        BinderWaiter waiter = new BinderWaiter(reconnecting, (byte) 0);
                        // 1 == Context.BIND_AUTO_CREATE
                        boolean bound = PushGlobals.context.bindService(intent, waiter, 1);
                        Logger.debug("ServiceConnection", "connect--" + bound);
                        if (!bound) {
                            // Binding failed, so clear the flag to let a later command retry.
                            PushServiceConnection.connecting.set(false);
                        } else {
                            // blocks until the service connection delivers its binder
                            IBinder binder = waiter.binderQueue.take();
                            int transactionCode = IAIDLInvokeStub.transactionCode;
                            IAIDLInvoke invoke;
                            if (binder == null) {
                                invoke = null;
                            } else {
                                IInterface localInterface = binder.queryLocalInterface("cn.asus.push.IAIDLInvoke");
                                // Use the in-process implementation when the binder is local;
                                // otherwise wrap the remote binder in a proxy.
                                invoke = localInterface != null && localInterface instanceof IAIDLInvoke ? (IAIDLInvoke) localInterface : new IAIDLInvokeProxy(binder);
                            }
                            reconnecting.service = invoke;
                        }
                    } catch (Throwable e1) {
                        Logger.error("ServiceConnection", "init fail:" + e1);
                        // A failure while binding or waiting also clears the flag, so reconnecting
                        // does not stay blocked.
                        PushServiceConnection.connecting.set(false);
                    }
                }
            }
        }
        if (null == data) {
            data = new JSONObject();
        }
        try {
            data.put("JPUSH_PACKAGE", PushGlobals.appPackage);
            // A non-positive requestId means one is allocated from the shared counter; for
            // example, rid 0 with the counter at 41 gives 42, while rid 7 is used as is.
            long i = rid <= 0 ? PushGlobals.counter.incrementAndGet() : rid;
            // Once the counter reaches Long.MAX_VALUE it is reset to zero, so the next increment
            // does not overflow.
            if (rid <= 0 && Long.MAX_VALUE == i) {
                PushGlobals.counter.set(0);
            }
            data.put("JPUSH_RID", i);
            String message = data.toString();
            PushAdUtils.logToAndroid("ASUS_PUSH", "Gobal", 4, "cmd:" + cmd + ",data:" + message);
            PushServiceConnection sender = PushGlobals.sPushServiceConnection;
            if (sender != null) {
                sender.send(cmd, message);
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    public ServiceCommand(String action, long requestId, JSONObject payload) {
        this.action = action;
        this.requestId = requestId;
        this.payload = payload;
    }
}

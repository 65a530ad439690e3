/*
 * A StringCallback built with a ChatManager, whose onError does nothing with the error text.
 */
package app.session;

import app.callback.StringCallback;

public class ErrorLogger  implements StringCallback {
    public final ChatManager manager;

    public ErrorLogger(ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(String cause) {
    }
}

/*
 * Sends DeviceUnbindPopup's negative result, code 0 with payload 0, before dismissing the popup on
 * click.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogNegativeListener implements View.OnClickListener {

    public final DeviceUnbindPopup dialog;

    public DialogNegativeListener(DeviceUnbindPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dispatchResult(0, 0);
        this.dialog.dismiss();
    }
}

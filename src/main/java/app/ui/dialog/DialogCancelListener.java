/*
 * Dismisses the InputDescriptionPopup when its view is clicked, without dispatching any result,
 * unlike the confirm and unbind listeners.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final InputDescriptionPopup dialog;

    public DialogCancelListener(InputDescriptionPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

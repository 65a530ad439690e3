/*
 * Dismisses the InfoDialog when the attached view is clicked; no result or other callback is sent.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final InfoDialog dialog;

    public DialogCloseListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

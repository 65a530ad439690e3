/*
 * Sends MakeTeaDialog's confirm result, code 1 with Boolean.TRUE, and then dismisses it.
 * DialogDismissListener closes the same dialog without sending a result.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogPositiveListener implements View.OnClickListener {

    public final MakeTeaDialog dialog;

    public DialogPositiveListener(MakeTeaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dispatchResult(1, Boolean.TRUE);
        this.dialog.dismiss();
    }
}

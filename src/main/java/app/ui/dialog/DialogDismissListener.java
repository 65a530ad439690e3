/*
 * Closes the MakeTeaDialog on click without calling dispatchResult, so no result comes from this
 * path.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final MakeTeaDialog dialog;

    public DialogDismissListener(MakeTeaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

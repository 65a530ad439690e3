/*
 * Sends a click to BaseBindingAdapter.onItemClick for the owning QuestionnaireAdapter with
 * position -1 and an empty string in place of a row and its item.
 */
package app.questionnaire.listener;

import android.view.View;

import app.ui.base.BaseBindingAdapter;

public final class ResetClickListener implements View.OnClickListener {
    public final QuestionnaireAdapter owner;

    public ResetClickListener(QuestionnaireAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(final View view) {
        BaseBindingAdapter.onItemClick(this.owner, -1, "", 0, 4, null);
    }
}

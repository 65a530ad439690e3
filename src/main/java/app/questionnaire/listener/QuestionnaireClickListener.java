/*
 * Forwards a click on a record row to BaseBindingAdapter.onItemClick with the owning RecordAdapter
 * and the index and Questionnaire captured when the listener was built, so the item is not looked
 * up again at click time.
 */
package app.questionnaire.listener;

import android.view.View;

import com.belveza.box.bean.Questionnaire;

import app.ui.base.BaseBindingAdapter;

public final class QuestionnaireClickListener implements View.OnClickListener {
    public final RecordAdapter owner;
    public final int index;
    public final Questionnaire questionnaire;

    public QuestionnaireClickListener(RecordAdapter adapter, int index, Questionnaire questionnaire) {
        this.owner = adapter;
        this.index = index;
        this.questionnaire = questionnaire;
    }

    @Override
    public final void onClick(final View view) {
        BaseBindingAdapter.onItemClick(this.owner, this.index, this.questionnaire, 0, 4, null);
    }
}

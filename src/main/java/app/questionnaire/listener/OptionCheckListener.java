/*
 * Turns a radio-button choice in a questionnaire row into a numeric score and reports it to the
 * owning QuestionnaireAdapter through BaseBindingAdapter.onItemClick. One listener is built per
 * row and holds that row's index; each change is logged, mapped to a score and sent with a
 * zero-based position.
 */
package app.questionnaire.listener;

import android.widget.RadioGroup;

import com.belveza.box.R;

import app.ui.base.BaseBindingAdapter;
import app.util3.LogUtil;

public final class OptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final QuestionnaireAdapter owner;
    public final int index;

    public OptionCheckListener(QuestionnaireAdapter adapter, int index) {
        this.owner = adapter;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        String message = "--------radioGroup\u6536\u5230\u70b9\u51fb" + checkedId;
        int score = 1;
        LogUtil.d(message);
        // The stored index is one more than the reported position: index 3 reports position 2.
        int position = this.index - 1;
        // Map the checked option to its score; "none" keeps the initial 1
        switch (checkedId) {
            case R.id.radioBtn_always:
                score = 5;
                break;
            case R.id.radioBtn_little:
                score = 2;
                break;
            case R.id.radioBtn_none:
                break;
            case R.id.radioBtn_often:
                score = 4;
                break;
            case R.id.radioBtn_sometimes:
                score = 3;
                break;
            // An unlisted id, such as the -1 RadioGroup reports when its check is cleared, scores
            // 0.
            default:
                score = 0;
                break;
        }
        BaseBindingAdapter.onItemClick(this.owner, position, score, 0, 4, null);
    }
}

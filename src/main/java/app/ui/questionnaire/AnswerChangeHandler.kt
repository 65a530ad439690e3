/*
 * Stores answers from the questionnaire list into the ViewModel. On the submit signal, it scrolls
 * to the first answer that is still 0 instead of uploading.
 */
package app.ui.questionnaire

import app.databinding.ActivityQuestionnaireBinding
import app.questionnaire.listener.QuestionnaireAdapter
import app.util3.ToastUtils
import com.belveza.box.ui.questionnaire.QuestionnaireActivity

class AnswerChangeHandler(val adapter: QuestionnaireAdapter, val activity: QuestionnaireActivity) :
    (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val position = (p1 as Number).toInt()
        // -1 means submit: every question must be answered before uploading
        if (position == -1) {
            activity.viewModel.answers.forEachIndexed { index, value ->
                if (value == 0) {
                    ToastUtils.show("还有问题没有填写完")
                    (activity.binding as ActivityQuestionnaireBinding).recyclerView.scrollToPosition(
                        index
                    )
                    // This returns from invoke itself, not just from the lambda, so the first
                    // unanswered question ends the check and uploadTrigger is never set.
                    return
                }
            }
            activity.viewModel.uploadTrigger.value = true
        } else {
            // Here position is used directly as the answers index, and p2 must be an Int.
            activity.viewModel.answers[position] = p2 as Int
        }


    }
}

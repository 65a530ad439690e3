/*
 * Turns the questionnaire list's callbacks into writes on the fragment's view model, which owns
 * the answers list and the upload trigger.
 */
package app.questionnaire.observer

import androidx.navigation.fragment.findNavController
import app.questionnaire.listener.QuestionnaireAdapter
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.ui.questionnaire.fragment.QuestionnaireFragment

class QuestionnaireAnswerAction(
    private val adapter: QuestionnaireAdapter,
    private val fragment: QuestionnaireFragment
) : Function2<Int, Any?, Unit> {
    // -1 submits the answers, any other value stores the answer at that position
    override fun invoke(p1: Int, p2: Any?) {
        // For any position other than -1, p1 must be a valid index into answers and p2 must be an
        // Int.
        when (p1) {
            -1 -> {
                // A 0 marks an unanswered question; if every answer is 0, the user goes straight
                // to the report screen and nothing is uploaded.
                if (fragment.viewModel.answers.any { it != 0 }) {
                    // Stops at the first gap: with answers [2, 0, 3] it scrolls to index 1 and
                    // returns without uploading.
                    fragment.viewModel.answers.forEachIndexed { index, it ->
                        if (it == 0) {
                            ToastUtils.show("还有问题没有填写完")
                            fragment.binding!!.recyclerView.scrollToPosition(index)
                            return
                        }
                    }
                    // This is reached only when every answer is non-zero, and setting the trigger
                    // starts the upload.
                    fragment.viewModel.uploadTrigger.value = true
                } else {
                    fragment.findNavController().navigate(
                        R.id.action_questionnaire_to_questionnaire_report
                    )
                }
            }
            else -> fragment.viewModel.answers[p1] = p2 as Int
        }
    }
}

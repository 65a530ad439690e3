/*
 * Opens the report screen for a tapped questionnaire row, passing its id under the reportId key
 * that QuestionnaireReportFragmentArgs.fromBundle reads.
 */
package app.questionnaire.observer

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.Questionnaire
import com.belveza.box.ui.questionnaire.fragment.QuestionnaireRecordFragment

class ReportListItemAction(private val fragment: QuestionnaireRecordFragment) :
    Function2<Int, Any?, Unit> {
    override fun invoke(position: Int, data: Any?) {
        // data must be a Questionnaire, or the cast throws.
        val id = (data as Questionnaire).id
        fragment.findNavController()
            .navigate(R.id.action_report_list_to_report, bundleOf("reportId" to id))
    }
}

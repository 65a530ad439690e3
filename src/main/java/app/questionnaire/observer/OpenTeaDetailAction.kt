/*
 * Opens the tea detail screen for a tapped tea row, passing that tea's id as an Int extra; the
 * position argument is unused.
 */
package app.questionnaire.observer

import android.content.Intent
import com.belveza.box.bean.Tea
import com.belveza.box.ui.questionnaire.fragment.QuestionnaireReportFragment
import com.belveza.box.ui.tea.TeaDetailActivity

class OpenTeaDetailAction(private val fragment: QuestionnaireReportFragment) :
    Function2<Int, Any?, Unit> {
    override fun invoke(position: Int, data: Any?) {
        // Does nothing when the fragment has no activity; data must be a Tea or the cast throws.
        fragment.activity?.let {
            val intent = Intent(fragment.requireContext(), TeaDetailActivity::class.java)
            intent.putExtra("TEA_ID", (data as Tea).id.toInt())
            it.startActivity(intent)
        }
    }
}

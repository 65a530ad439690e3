/*
 * Builds reportResult from reportTrigger and FlagFetcher and keeps the loaded questionnaire
 * reports in a mutable list.
 */
package app.mine.handlers

import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Questionnaire

class QuestionnaireHistoryViewModel : ViewModel() {
    val reportTrigger = c.n.u<Boolean>()
    val reportResult = c.h.b.f_2.f0(reportTrigger, FlagFetcher)

    val reports: MutableList<Questionnaire> = ArrayList()
}

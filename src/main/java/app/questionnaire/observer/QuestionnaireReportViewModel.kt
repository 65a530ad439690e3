/*
 * Backs the questionnaire report screen with three independent streams: a report looked up by id,
 * the newest report and recommended teas. Each LiveData is a switchMap over its own trigger, so a
 * new trigger value is handed to the matching function's apply. teas is a plain list the screen
 * fills.
 */
package app.questionnaire.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Questionnaire
import com.belveza.box.bean.Tea
import com.belveza.box.http.response.GetNewestReportResponse

class QuestionnaireReportViewModel : ViewModel() {
    val teas = mutableListOf<Tea>()
    val reportIdTrigger = MutableLiveData<String>()

    /** Loads the report with that id. */
    fun loadReport(id: String) {
        // Setting value must happen on the main thread; the new id then flows through
        // reportDetail.
        reportIdTrigger.value = id
    }
    val reportDetail: LiveData<Result<Questionnaire?>> =
        Transformations.switchMap(reportIdTrigger) {
            ByIdFetchFunction.INSTANCE.apply(it)
        }
    /**
     * Setting this trigger refreshes only newestReport and leaves the other two streams alone.
     */
    val queryTrigger = MutableLiveData<Boolean>()
    val newestReport: LiveData<Result<GetNewestReportResponse.Body?>> =
        Transformations.switchMap(queryTrigger) {
            FlagQueryFunction.INSTANCE.apply(it)
        }
    val recommendTeaTrigger = MutableLiveData<Boolean>()
    val recordsForRecommend: LiveData<Result<List<Tea>?>> =
        Transformations.switchMap(recommendTeaTrigger) {
            RecordListFunction.INSTANCE.apply(it)
        }
}

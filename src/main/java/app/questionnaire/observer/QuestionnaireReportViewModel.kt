package app.questionnaire.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Questionnaire
import com.belveza.box.bean.Tea
import com.belveza.box.http.response.GetNewestReportResponse

class QuestionnaireReportViewModel : ViewModel() {
    /**
     * A plain list, so changing it notifies no observer.
     */
    val teas = mutableListOf<Tea>()
    val reportIdTrigger = MutableLiveData<String>()
    val reportDetail: LiveData<Result<Questionnaire?>> =
        Transformations.switchMap(reportIdTrigger) {
            GetReportDetailUseCase(it).asLiveData()
        }
    /**
     * Each trigger is independent. Setting one reruns only its own use case, and each new value
     * replaces the previous request.
     */
    val queryTrigger = MutableLiveData<Boolean>()
    val newestReport: LiveData<Result<GetNewestReportResponse.Body?>> =
        Transformations.switchMap(queryTrigger) {
            GetNewestReportUseCase().asLiveData()
        }
    val recommendTeaTrigger = MutableLiveData<Boolean>()
    val recordsForRecommend: LiveData<Result<List<Tea>?>> =
        Transformations.switchMap(recommendTeaTrigger) {
            RecommendTeaUseCase().asLiveData()
        }
}

package app.report.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Moisture
import com.belveza.box.bean.Questionnaire
import com.belveza.box.bean.Scheme
import com.belveza.box.bean.Tea
import com.belveza.box.http.response.GetNewestReportResponse

class TestReportViewModel : ViewModel() {
    /**
     * Both stay null until a caller assigns them.
     */
    var questionnaire: Questionnaire? = null
    var moisture: Moisture? = null
    val teas = mutableListOf<Tea>()
    val schemes = mutableListOf<Scheme>()
    /**
     * There are three independent triggers. newestReport and recommendedTeas use the same use
     * cases as QuestionnaireReportViewModel, but through separate instances, so results aren't
     * shared.
     */
    val queryTrigger = MutableLiveData<Boolean>()
    val newestReport: LiveData<Result<GetNewestReportResponse.Body?>> =
        Transformations.switchMap(queryTrigger) {
            GetNewestReportUseCase().asLiveData()
        }
    val schemeTrigger = MutableLiveData<Boolean>()
    val recommendedSchemes: LiveData<Result<List<Scheme>?>> =
        Transformations.switchMap(schemeTrigger) {
            QueryRecommendedSchemesUseCase().asLiveData()
        }
    val recommendTeaTrigger = MutableLiveData<Boolean>()
    val recommendedTeas: LiveData<Result<List<Tea>?>> =
        Transformations.switchMap(recommendTeaTrigger) {
            RecommendTeaUseCase().asLiveData()
        }
}

/*
 * Holds the test report screen's state as plain JvmField fields: the questionnaire, the moisture
 * reading and the tea and scheme lists. Three independent Boolean triggers each drive one
 * switchMap'd LiveData: queryTrigger drives the newest report, schemeTrigger the recommended
 * schemes and recommendTeaTrigger the recommended teas. Each passes the trigger value to its
 * mapper's apply.
 */
package app.report.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Moisture
import com.belveza.box.bean.Questionnaire
import com.belveza.box.bean.Scheme
import com.belveza.box.bean.Tea
import com.belveza.box.http.response.GetNewestReportResponse

class TestReportViewModel : ViewModel() {
    @JvmField
    var questionnaire: Questionnaire? = null
    @JvmField
    var moisture: Moisture? = null
    @JvmField
    val teas = mutableListOf<Tea>()
    @JvmField
    val schemes = mutableListOf<Scheme>()
    val queryTrigger = MutableLiveData<Boolean>()
    val newestReport: LiveData<Result<GetNewestReportResponse.Body?>> =
        Transformations.switchMap(queryTrigger) {
            ReportStateMapper.INSTANCE.apply(it)
        }
    /**
     * Setting one trigger refreshes only its own stream, never the other two.
     */
    val schemeTrigger = MutableLiveData<Boolean>()
    val recommendedSchemes: LiveData<Result<List<Scheme>?>> =
        Transformations.switchMap(schemeTrigger) {
            ReportDialogMapper.INSTANCE.apply(it)
        }
    val recommendTeaTrigger = MutableLiveData<Boolean>()
    val recommendedTeas: LiveData<Result<List<Tea>?>> =
        Transformations.switchMap(recommendTeaTrigger) {
            ReportSyncMapper.INSTANCE.apply(it)
        }
}

/*
 * Holds the moisture item chosen for analysis and two LiveData chains. Setting newestReportTrigger
 * loads the newest report through BooleanToLoadFunction, and moistureResult follows the private
 * queryTrigger through BooleanMapper.
 */
package app.water.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Moisture
import com.belveza.box.http.response.GetNewestReportResponse

class AnalysisDataViewModel : ViewModel() {
    @JvmField
    var selectedMoisture: Moisture? = null
    /**
     * Throws NullPointerException while selectedMoisture is null. Check isMoistureInitialized
     * before reading it.
     */
    val moisture: Moisture get() = selectedMoisture!!
    fun isMoistureInitialized() = selectedMoisture != null
    private val queryTrigger: MutableLiveData<Boolean> = MutableLiveData()
    val moistureResult: LiveData<Result<List<Moisture>>> =
        Transformations.switchMap(queryTrigger) { BooleanMapper().apply(it) }
    val newestReportTrigger: MutableLiveData<Boolean> = MutableLiveData()
    val newestReportData: LiveData<Result<GetNewestReportResponse.Body>> =
        Transformations.switchMap(newestReportTrigger) { BooleanToLoadFunction().apply(it) }
}

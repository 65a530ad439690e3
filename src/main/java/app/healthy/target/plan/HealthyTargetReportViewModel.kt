/*
 * Holds the report screen's query fields and the LiveData chains its observers read. One value on
 * reportNoTrigger feeds four chains at once (y scale, thermodynamic, drink record and contrast),
 * while propertyTrigger and physiqueTrigger each drive a single chart. Every mapping function is
 * built with this view model as its argument.
 */
package app.healthy.target.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.http.response.GetDrinkContrastStatisticResponse

class HealthyTargetReportViewModel : ViewModel() {

    @JvmField
    var physiqueId = ""
    @JvmField
    var moistureId = ""
    @JvmField
    var startDate = ""
    @JvmField
    var endDate = ""

    val reportNoTrigger = MutableLiveData<String>()
    val yScaleData: LiveData<Result<Map<String, Int>>> =
        Transformations.switchMap(reportNoTrigger, ReportNoYScaleFunction(this))

    val thermodynamicData: LiveData<Result<Map<String, Int>>> =
        Transformations.switchMap(reportNoTrigger, ThermodynamicFunction(this))

    val drinkRecordData: LiveData<Result<Map<String, Any>>> =
        Transformations.switchMap(reportNoTrigger, DrinkRecordFunction(this))

    val drinkContrastBody: LiveData<Result<GetDrinkContrastStatisticResponse.Body>> =
        Transformations.switchMap(reportNoTrigger, DrinkContrastFunction(this))

    val propertyTrigger = MutableLiveData<String>()
    val moistureData: LiveData<Result<Map<String, Any>>> =
        Transformations.switchMap(propertyTrigger, MoistureChartsFunction(this))

    val physiqueTrigger = MutableLiveData<String>()
    val physiqueData: LiveData<Result<Map<String, Any>>> =
        Transformations.switchMap(physiqueTrigger, PhysiqueChartsFunction(this))

}

/*
 * Exposes the newest report as LiveData. WaterFlagFunction recomputes it each time a Boolean is
 * set on queryTrigger, and nothing loads before that.
 */
package app.water

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.http.response.GetNewestReportResponse

class NewestReportViewModel: ViewModel() {
    val queryTrigger: MutableLiveData<Boolean> = MutableLiveData()

    val newestReport: LiveData<Result<GetNewestReportResponse.Body>> =
        Transformations.switchMap(queryTrigger) { WaterFlagFunction().apply(it) }
}

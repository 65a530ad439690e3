/*
 * Holds the recommend query string and its result, which switchMap builds with a
 * HealthyTargetLoader given this view model, together with the mutable standard and plan fields.
 */
package app.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.HealthyPlan

class HealthyRecommendViewModel : ViewModel() {
    val recommendQuery = MutableLiveData<String>()
    val recommendResult = Transformations.switchMap(recommendQuery, HealthyTargetLoader(this))

    @JvmField
    var standard = 0
    var plan: HealthyPlan? = null
}

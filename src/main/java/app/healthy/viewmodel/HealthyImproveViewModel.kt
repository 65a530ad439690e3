package app.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

class HealthyImproveViewModel : ViewModel() {
    /** The recommend of the last target group that has one (HealthyTargetObserver). */
    var recommend: com.belveza.box.bean.Improve.Recommend? = null
    val improveQuery = MutableLiveData<Boolean>()
    /**
     * Each value set on improveQuery starts a fresh config load, and switchMap discards any
     * earlier source.
     */
    val improveResult = Transformations.switchMap(improveQuery, StartupConfigLoader.INSTANCE)
}

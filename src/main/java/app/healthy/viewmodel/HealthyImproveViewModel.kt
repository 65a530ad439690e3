package app.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class HealthyImproveViewModel : ViewModel() {
    val improveQuery = MutableLiveData<Boolean>()
    /**
     * Each value set on improveQuery starts a fresh config load, and switchMap discards any
     * earlier source.
     */
    val improveResult = Transformations.switchMap(improveQuery, StartupConfigLoader)
}

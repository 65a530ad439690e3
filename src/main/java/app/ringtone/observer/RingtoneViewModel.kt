package app.ringtone.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class RingtoneViewModel {
    val bellsTrigger = MutableLiveData<Boolean>()
    /**
     * Each new trigger value reloads the bell list through the mapper.
     */
    val bells = Transformations.switchMap(bellsTrigger, RingtoneLoadMapper.instance)
}

package app.mqtt.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class MqttTestViewModel : ViewModel() {

    private val testTrigger: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * switchMap runs only after testTrigger gets a value, and testTrigger is private, so nothing
     * in this class ever sets it.
     */
    val testResult: LiveData<Result<Any>> = Transformations.switchMap(testTrigger) { DeviceTagFunction().apply(it) }
}

package app.mqtt.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

class MqttTestViewModel : ViewModel() {

    val testTrigger: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * switchMap runs only after testTrigger gets a value; AboutActivity sets it in test mode.
     */
    val testResult: LiveData<Result<Any>> = testTrigger.switchMap(DeviceTagFunction.INSTANCE::apply)
}

package app.alarm.support

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Alarm

class AlarmListViewModel : ViewModel() {

    @JvmField
    val alarms: MutableList<Alarm> = ArrayList()
    val deviceId = MutableLiveData<String>()
    /**
     * Every value set on deviceId re-runs DeviceIdRequest and replaces what alarmList emits.
     */
    val alarmList = Transformations.switchMap(deviceId, DeviceIdRequest.INSTANCE)


    /**
     * startTime and endTime are ignored. Only deviceId is sent on.
     */
    fun load(
        startTime: String = "",
        endTime: String = "",
        deviceId: String = "",
    ) {
        this.deviceId.value = deviceId
    }

    /** load() under the name AlarmActivity calls it by: the master box's alarms again. */
    fun refresh() = load()


}

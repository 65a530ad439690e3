/*
 * Holds the device message screen state. Setting deviceId, clockId or calendarId runs the matching
 * function through switchMap, and the resulting LiveData carry the loaded messages or the delete
 * results. The alarms and calendars lists are kept alongside.
 */
package app.devicemessage

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import app.http.repository.UserManager
import com.belveza.box.bean.Alarm
import com.belveza.box.bean.Calendar

class DeviceMessageViewModel : ViewModel() {
    @JvmField
    val deviceId = MutableLiveData<String>()
    val deviceMessages = Transformations.switchMap(deviceId, DeviceInfoFunction.INSTANCE)
    @JvmField
    val alarms = mutableListOf<Alarm>()
    var clockId = MutableLiveData<String>()
    val alarmDeleteResult = Transformations.switchMap(clockId, DeviceCommandFunction(this))

    fun refreshDeviceId(){
        // With no master device, this falls back to an empty string rather than null.
        deviceId.value = UserManager.masterDeviceLiveData.value?.deviceId ?: ""
    }


    var calendarId = MutableLiveData<String>()
    val calendarDeleteResult = Transformations.switchMap(calendarId, DevicesRemoveFunction.INSTANCE)

    @JvmField
    val calendars = mutableListOf<Calendar>()
}

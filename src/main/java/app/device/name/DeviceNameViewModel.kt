package app.device.name

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.base.switchMap

class DeviceNameViewModel : ViewModel() {

    var deviceId: String = ""
    val nameInput = MutableLiveData<String>()
    /**
     * The mapper receives this ViewModel so it can read deviceId when a new name is submitted.
     */
    val renameResult = nameInput.switchMap(DeviceNameCustomSaveMapper(this))

    /** Renames the box deviceId to name; the result comes through renameResult. */
    fun setDeviceName(deviceId: String, name: String) {
        this.deviceId = deviceId
        nameInput.value = name
    }
}

/*
 * Each string set on switchInput runs through DeviceNameSaveMapper, which is handed this whole
 * model, and its output appears as switchResult.
 */
package app.device.name

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.base.switchMap

class DeviceSwitchViewModel : ViewModel() {
    var enabled: Boolean = true
    var deviceId: String = ""
    val switchInput = MutableLiveData<String>()
    val switchResult = switchInput.switchMap(DeviceNameSaveMapper(this))
}

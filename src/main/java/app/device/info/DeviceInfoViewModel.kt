/*
 * Holds three trigger-and-result pairs. Setting version, isMasterDevice or unbindDevice makes
 * switchMap run the matching mapper, and the mapper's output is cast unchecked to the declared
 * type. The two Result mappers receive this view model itself, and UnbindDeviceAction fills
 * deviceId before it sets unbindDevice.
 */
package app.device.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

@Suppress("UNCHECKED_CAST")
class DeviceInfoViewModel : ViewModel() {

    val version = MutableLiveData<String>()
    val versionData: LiveData<Boolean> = Transformations.switchMap(
        version, DeviceLiveDataMapper.INSTANCE
    ) as LiveData<Boolean>

    @JvmField
    var deviceId = ""
    val isMasterDevice = MutableLiveData<Boolean>()
    val masterDeviceData: LiveData<Result<Boolean>> = Transformations.switchMap(
        isMasterDevice, DeviceBindMapper(this)
    ) as LiveData<Result<Boolean>>

    val unbindDevice = MutableLiveData<Boolean>()
    val unbindDeviceData: LiveData<Result<Boolean>> = Transformations.switchMap(
        unbindDevice, DeviceUpdateMapper(this)
    ) as LiveData<Result<Boolean>>
}

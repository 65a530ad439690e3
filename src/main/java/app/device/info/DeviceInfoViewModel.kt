package app.device.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class DeviceInfoViewModel : ViewModel() {

    val version = MutableLiveData<String>()
    /**
     * Each new version value restarts the mapped check through switchMap, dropping the previous
     * source.
     */
    val versionData: LiveData<Boolean> = Transformations.switchMap(
        version, DeviceLiveDataMapper
    )

    /**
     * Must be set before isMasterDevice or unbindDevice changes, since their mappers receive this
     * view model.
     */
    var deviceId = ""
    val isMasterDevice = MutableLiveData<Boolean>()
    val masterDeviceData: LiveData<Result<Boolean>> = Transformations.switchMap(
        isMasterDevice, DeviceBindMapper(this)
    )

    val unbindDevice = MutableLiveData<Boolean>()
    val unbindDeviceData: LiveData<Result<Boolean>> = Transformations.switchMap(
        unbindDevice, DeviceUpdateMapper(this)
    )
}

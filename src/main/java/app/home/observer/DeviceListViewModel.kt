/*
 * Exposes a device list that reloads through TokenMapper whenever bindDevice is set.
 */
package app.home.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

class DeviceListViewModel : ViewModel() {
    val bindDevice = MutableLiveData<String>()
    val deviceList = bindDevice.switchMap(TokenMapper.INSTANCE::apply)

    fun refreshDevices() {
        // Uses value, so this must run on the main thread.
        bindDevice.value = ""
    }
}

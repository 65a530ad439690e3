package app.devicemessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class DeviceRemindViewModel : ViewModel() {
    val message = MutableLiveData<Boolean>()
    /**
     * Every value posted to message, true or false, starts a new remind list load.
     */
    val deviceMessages = Transformations.switchMap(message, InitRemindFunction)

    val clear = MutableLiveData<Boolean>()
    /**
     * Each value set on clear triggers the clear request.
     */
    val clearResult = Transformations.switchMap(clear, CurrentDeviceFunction)

    val messages = mutableListOf<String>()
    val selectedIds = mutableListOf<String>()
}

/*
 * Holds the remind screen state. Posting to messageTrigger loads messages and posting to
 * clearTrigger runs the clear, each through switchMap. The messages and selectedIds lists survive
 * configuration changes with the ViewModel.
 */
package app.devicemessage

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

class DeviceRemindViewModel : ViewModel() {
    val messageTrigger = MutableLiveData<Boolean>()
    val deviceMessages = Transformations.switchMap(messageTrigger, InitRemindFunction.INSTANCE)

    val clearTrigger = MutableLiveData<Boolean>()
    val clearResult = Transformations.switchMap(clearTrigger, CurrentDeviceFunction.INSTANCE)

    @JvmField
    val messages = mutableListOf<String>()
    @JvmField
    val selectedIds = mutableListOf<String>()
}

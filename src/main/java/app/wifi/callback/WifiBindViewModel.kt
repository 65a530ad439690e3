/*
 * Holds binding state for the WiFi fragment: bindCode is derived from isBind by
 * Transformations.switchMap with StartBindFunction, and bluetoothConnected starts true and is
 * checked by WifiBindHandler.
 */
package app.wifi.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

class WifiBindViewModel : ViewModel() {
    val isBind: MutableLiveData<Boolean> = MutableLiveData()
    val bindCode: LiveData<Result<String>> =
        Transformations.switchMap(isBind, StartBindFunction()) as LiveData<Result<String>>
    var bluetoothConnected: Boolean = true
}

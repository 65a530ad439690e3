/*
 * Has the same shape as WifiBindViewModel but derives bindCode from isBind through
 * RestartBindFunction, and it also keeps a mutable list of Wifi entries alongside a
 * bluetoothConnected flag that starts true.
 */
package app.wifi.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Wifi

class WifiListViewModel : ViewModel() {
    val wifiList: ArrayList<Wifi> = ArrayList()
    val isBind: MutableLiveData<Boolean> = MutableLiveData()
    val bindCode: LiveData<Result<String>> =
        Transformations.switchMap(isBind, RestartBindFunction()) as LiveData<Result<String>>
    var bluetoothConnected: Boolean = true
}

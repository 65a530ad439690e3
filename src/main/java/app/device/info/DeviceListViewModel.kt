/*
 * Posting a string to loadData makes switchMap run DeviceStateMapper, exposing a Result that holds
 * the device list. The devices field is a separate list that this view model keeps for its
 * callers.
 */
package app.device.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Device

@Suppress("UNCHECKED_CAST")
class DeviceListViewModel : ViewModel() {

    @JvmField
    val devices = ArrayList<Device>()
    val loadData = MutableLiveData<String>()
    val deviceListData: LiveData<Result<List<Device>>> = Transformations.switchMap(
        loadData, DeviceStateMapper.INSTANCE
    ) as LiveData<Result<List<Device>>>
}

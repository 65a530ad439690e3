package app.device.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Device

class DeviceListViewModel : ViewModel() {

    /**
     * Plain list, not observed; changes here do not notify observers of deviceListData.
     */
    val devices = ArrayList<Device>()
    val loadData = MutableLiveData<String>()
    val deviceListData: LiveData<Result<List<Device>>> = Transformations.switchMap(
        loadData, DeviceStateMapper
    )
}

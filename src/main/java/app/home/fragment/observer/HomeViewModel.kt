package app.home.fragment.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Device
import com.belveza.box.bean.Tea

class HomeViewModel : ViewModel() {
    /**
     * Never added to in the shown code; stays empty unless filled elsewhere.
     */
    val teaList: List<Tea> = ArrayList()

    /*
     *
     * Device
     *
     */
    val bindDevice = MutableLiveData<String>()
    /**
     * Each new bindDevice value starts a new source; the previous one is dropped by switchMap.
     */
    val deviceList = Transformations.switchMap(bindDevice, StringMapper.INSTANCE) as LiveData<Result<List<Device>>>

    /*
     *
     * Recommend Tea
     *
     */
    val _recommendTea = MutableLiveData<Boolean>()
    val recommendTeaList = Transformations.switchMap(_recommendTea, ListFetchMapper.INSTANCE) as LiveData<Result<List<Tea>>>

    // The names HomeFragment and its observers use: the recommend trigger, the shown teas, the device refresh.
    val recommendTrigger get() = _recommendTea
    fun getRecommendList() = teaList as ArrayList<Tea>
    val searchLiveData get() = bindDevice
}

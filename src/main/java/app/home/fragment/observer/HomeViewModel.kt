package app.home.fragment.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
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
    val deviceList = Transformations.switchMap(bindDevice, StringMapper)

    /*
     *
     * Recommend Tea
     *
     */
    val _recommendTea = MutableLiveData<Boolean>()
    val recommendTeaList = Transformations.switchMap(_recommendTea, ListFetchMapper)
}

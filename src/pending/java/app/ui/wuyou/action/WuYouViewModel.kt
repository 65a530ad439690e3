package app.ui.wuyou.action

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.Tea

internal class WuYouViewModel : ViewModel() {

    /**
     * Plain list, not observable; callers must refresh the adapter themselves after changing it.
     */
    val teaList = ArrayList<Tea>()

    //当前模式
    val modeState = MutableLiveData(-1)

    private val deviceStatusTrigger = MutableLiveData<Boolean>()
    /**
     * Each switchMap reruns its function whenever its trigger is set, exposing the latest result
     * as LiveData.
     */
    val deviceStatus = Transformations.switchMap(deviceStatusTrigger, ResetDeviceFunction)

    val controlRequest = MutableLiveData<DeviceControl>()
    val controlResult = Transformations.switchMap(controlRequest, DeviceControlFunction)

    private val commonTeaTrigger = MutableLiveData<Boolean>()
    val commonTeas = Transformations.switchMap(commonTeaTrigger, DeviceStatusFunction)

    private val teaIdTrigger = MutableLiveData<String>()
    val teaDetail = Transformations.switchMap(teaIdTrigger, WuYouNameFunction)

    fun selectTea(teaId: String) {
        // Setting the same id again would refire switchMap and reload identical details, so
        // repeats are skipped.
        val currentTeaId = teaIdTrigger.value
        //去重
        if (currentTeaId != teaId) {
            teaIdTrigger.value = teaId
        }
    }

    fun sendActions(vararg actions: DeviceStatus.Action) {
        // Must be called on the main thread, since it assigns value directly.
        controlRequest.value = DeviceControl(*actions)
    }
}

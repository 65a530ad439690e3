/*
 * Holds the brewing screen's mode and trigger LiveData whose switchMaps produce device status,
 * control results, common teas and tea details; each new trigger value starts a fresh source.
 */
package app.ui.wuyou.action

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.Tea

class WuYouViewModel : ViewModel() {

    val teaList = ArrayList<Tea>()

    //当前模式
    val modeState = MutableLiveData(-1)

    val deviceStatusTrigger = MutableLiveData<Boolean>()
    val deviceStatus = deviceStatusTrigger.switchMap(ResetDeviceFunction.INSTANCE::apply)

    val controlRequest = MutableLiveData<DeviceControl>()
    val controlResult = controlRequest.switchMap(DeviceControlFunction.INSTANCE::apply)

    val commonTeaTrigger = MutableLiveData<Boolean>()
    val commonTeas = commonTeaTrigger.switchMap(DeviceStatusFunction.INSTANCE::apply)

    private val teaIdTrigger = MutableLiveData<String>()
    val teaDetail = teaIdTrigger.switchMap(WuYouNameFunction.INSTANCE::apply)

    fun selectTea(teaId: String) {
        val currentTeaId = teaIdTrigger.value
        //去重
        if (currentTeaId != teaId) {
            teaIdTrigger.value = teaId
        }
    }

    fun sendActions(vararg actions: DeviceStatus.Action) {
        // Setting value needs the main thread, and each call switches controlResult to a new
        // source.
        controlRequest.value = DeviceControl(arrayOf(*actions))
    }
}

/*
 * Backs WaterFragment with three trigger LiveData, each switchMapped to a result LiveData: device
 * status, control commands and common teas. sendControl is the entry point for commands and
 * bundles its actions into one DeviceControl.
 */
package app.home.fragment.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.Tea

/**
 * [WaterFragment] 操作 ViewModel 包含 控制 和 网络请求
 */
class WaterViewModel : ViewModel() {
    /*
     *
     * Water Tea List
     *
     */
    val teaList: List<Tea> = ArrayList()

    /*
     *
     * 获取设备状态
     *
     */
    val deviceStatus = MutableLiveData<Boolean>()
    /**
     * Each trigger value switches deviceStatusResult to the LiveData RefreshMapper returns for it.
     */
    val deviceStatusResult = Transformations.switchMap(deviceStatus, RefreshMapper)

    /*
     *
     * Control method
     *
     */
    val control = MutableLiveData<DeviceControl>()
    val controlResult = Transformations.switchMap(control, DeviceControlFunction)

    /*
     *
     * 获取常用茶信息
     *
     */
    val _commonTea = MutableLiveData<Boolean>()
    val commonTeaResult = Transformations.switchMap(_commonTea, LoadMapper)

    /**
     * Publish control
     */
    fun sendControl(vararg actions: DeviceStatus.Action) {
        // All actions travel in one DeviceControl value; setting value needs the main thread, and
        // results emit only while controlResult is observed.
        control.value = DeviceControl(*actions)
    }
}

/*
 * Two-argument callback that copies an event's device onto the list fragment, then shows the
 * fragment's dialog.
 */
package app.ble.device.permission

import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.ui.bind.fragment.DeviceListFragment
import kotlin.jvm.internal.Lambda

/**
 * 搜索到 新设备 时执行后的动作：提示是否连接
 */
class BleStateObserver(
    private val fragment: DeviceListFragment
) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(p1: Int, p2: Any?): Unit {
        // Fails if p2 isn't a BLEStateEvent or its device is null.
        fragment.device = (p2 as BLEStateEvent).device!!
        fragment.dialogLazy.value.show()
        return Unit
    }

}

/*
 * Dialog-result callback for the device list. Action 1 stops scanning, asks to connect to the
 * device stored on the fragment, posts a sticky Device record and navigates to bind step three.
 * Any other action drops that sticky record.
 */
package app.ble.device.permission

import androidx.navigation.findNavController
import com.belveza.box.R
import com.belveza.box.bean.BLEAction
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.Device
import com.belveza.box.ui.bind.fragment.DeviceListFragment
import kotlin.jvm.internal.Lambda

class ConnectStepHandler(
    private val fragment: DeviceListFragment
) : Lambda<Unit>(2), Function2<Int, Any?, Unit> {

    override fun invoke(action: Int, any: Any?): Unit {
        if (action == 1) {
            fragment.eventBus.post(
                BLEActionEvent(BLEAction.STOP_SCAN)
            )
            fragment.eventBus.post(
                BLEActionEvent(BLEAction.START_CONNECT, fragment.device)
            )
            // Posted sticky, so a subscriber that registers later still receives the name and
            // address.
            fragment.eventBus.postSticky(Device().apply {
                btName = fragment.device.name
                macAddr = fragment.device.address
            })
            with(fragment.binding.root) {
                findNavController().navigate(
                    R.id.action_device_list_to_device_bind_step3,
                    null
                )
            }

        } else {
            // Clears the sticky Device so no later subscriber picks up a stale one.
            fragment.eventBus.removeStickyEvent(Device::class.java)
        }
        return Unit
    }

}

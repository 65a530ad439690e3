/*
 * Ignores its code and data. Each call navigates from the device info screen to the device update
 * screen, then dismisses the DeviceUpdatePopup it holds.
 */
package app.device.info

import androidx.navigation.fragment.findNavController
import app.ui.dialog.DeviceUpdatePopup
import com.belveza.box.R
import com.belveza.box.ui.device.fragment.DeviceInfoFragment

class DeviceUpdateAction(
    private val fragment: DeviceInfoFragment,
    private val dialog: DeviceUpdatePopup
) : Function2<Int, Any?, Unit> {

    override fun invoke(code: Int, data: Any?) {
        fragment.findNavController().navigate(R.id.action_device_info_to_device_update, null)
        dialog.dismiss()
    }
}

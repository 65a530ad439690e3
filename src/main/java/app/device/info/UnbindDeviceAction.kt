/*
 * Acts only on code 1. It calls showDialog2, copies the shown device's id into the view model,
 * then sets unbindDevice to true, which triggers unbindDeviceData.
 */
package app.device.info

import com.belveza.box.ui.device.fragment.DeviceInfoFragment

class UnbindDeviceAction(private val fragment: DeviceInfoFragment) : Function2<Int, Any?, Unit> {

    override fun invoke(code: Int, data: Any?) {
        if (code == 1) {
            fragment.showDialog2()
            fragment.viewModel.apply {
                deviceId = fragment.device.deviceId
                unbindDevice.value = true
            }
        }
    }
}

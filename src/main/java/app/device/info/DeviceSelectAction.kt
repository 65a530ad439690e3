package app.device.info

import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.Device
import com.belveza.box.ui.device.fragment.DeviceFragment

class DeviceSelectAction(
    private val fragment: DeviceFragment
) : Function2<Int, Any?, Unit> {

    override fun invoke(code: Int, device: Any?) {
        // The device is posted sticky before navigating, so the info screen, which subscribes once it
        // starts, still receives it; any non-Device payload throws here.
        fragment.getEventBus().postSticky(device as Device)
        fragment.findNavController().navigate(R.id.action_device_to_device_info, null)
    }
}

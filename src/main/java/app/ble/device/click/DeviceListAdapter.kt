/*
 * Renders a list of BLE state events as rows showing the device name and a number derived from
 * signal strength, and gives each row a click listener carrying its position and event.
 */
package app.ble.device.click

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.bean.BLEStateEvent
import app.databinding.DualTextPairBinding
import app.ui.base.BaseBindingAdapter
import kotlin.math.absoluteValue

class DeviceListAdapter(
    private val devices: ArrayList<BLEStateEvent>
) : BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return DualTextPairBinding.bind(layoutInflater.inflate(R.layout.item_device_list, parent, false))
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as DualTextPairBinding
        val scanResult = devices[position]
        val name = scanResult.device?.name ?: ""
        binding
            .subtitleText
            .text = name
        binding
            .titleText
            .text = (100 + scanResult.rssi).absoluteValue.toString()
        binding.root.setOnClickListener(DeviceClickListener(this, position, scanResult))
    }
}

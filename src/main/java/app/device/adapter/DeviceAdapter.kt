/*
 * Shows each Device as a three-text row: a name, its outer and inner IP addresses, and a divider.
 * The divider's shape tells a master device from a secondary one, and its drawable changes with
 * online state. When the device is online, all three texts are put in the selected state. Tapping
 * anywhere on the row passes the adapter, the position and the device to DeviceClickListener.
 */
package app.device.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.TextTripleBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Device

class DeviceAdapter(private val devices: List<Device>) : BaseBindingAdapter() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return TextTripleBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as TextTripleBinding
        val device = devices[position]
        // An empty friendly name falls back to the device model.
        binding.titleText.text = device.friendlyName.ifEmpty {
            device.deviceModel
        }
        binding.valueText.text = String.format(context.getString(R.string.ip_outer_str), device.internetIp)
        binding.subtitleText.text = String.format(context.getString(R.string.ip_inner_str), device.localIp)
        // The key is the master flag followed by the online flag, so a master device that is
        // offline gives "10". The four branches cover every combination.
        when (((if (device.isMasterDevice) "1" else "0") + if (device.online) "1" else "0")) {
            "00" -> {// 从节点,离线
                // Secondary devices get ring drawables and master devices get a filled rectangle
                // or an oval. The drawables named white38 go with offline and the ones named
                // white87 go with online.
                binding.divider.background = context.resources.getDrawable(R.drawable.shape_ring_white38_3dp)
                // Every branch sets the selected state of all three texts, so a row bound again
                // never keeps the state of the device it showed before.
                binding.titleText.isSelected = false
                binding.valueText.isSelected = false
                binding.subtitleText.isSelected = false
            }
            "01" -> {// 从节点,在线
                binding.divider.background = context.resources.getDrawable(R.drawable.shape_ring_white87_3dp)
                binding.titleText.isSelected = true
                binding.valueText.isSelected = true
                binding.subtitleText.isSelected = true
            }
            "10" -> {// 主节点,离线
                binding.divider.background = context.resources.getDrawable(R.drawable.shape_rect_white38_full)
                binding.titleText.isSelected = false
                binding.valueText.isSelected = false
                binding.subtitleText.isSelected = false
            }
            "11" -> {// 主节点,在线
                binding.divider.background = context.resources.getDrawable(R.drawable.shape_oval_white87)
                binding.titleText.isSelected = true
                binding.valueText.isSelected = true
                binding.subtitleText.isSelected = true
            }
        }
        binding.root.setOnClickListener(
            DeviceClickListener(
                this,
                position,
                device
            )
        )
    }

    override fun getItemCount(): Int {
        return devices.size
    }
}

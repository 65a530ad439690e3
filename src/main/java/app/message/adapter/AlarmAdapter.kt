/*
 * Shows a fixed list of alarms in a list adapter, one row per alarm. It follows the base binding
 * adapter's flow: inflateBinding creates each row's binding from the alarm layout, and bindItem
 * fills it from the alarm at that position. Each row gets separate click handlers on its image and
 * its button.
 */
package app.message.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.AlarmMessageItemBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Alarm

//闹钟adapter
class AlarmAdapter(val alarms: List<Alarm>) : BaseBindingAdapter() {
    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as AlarmMessageItemBinding

        val item = alarms[position]
        binding.contentText.text = item.content
        binding.dateText.text = "${item.date} ${item.actionTime}"
        // Status codes are strings. "1" and "2" both give the synchronous label, "3" gives the
        // deleting label, and any other value blanks the text so a reused row keeps no stale
        // status.
        binding.statusText.text = when (item.synchronizedStatus) {
            "1" -> context.getString(R.string.synchronous)
            "2" -> context.getString(R.string.synchronous)
            "3" -> context.getString(R.string.deleting)
            else -> ""
        }
        binding.imageView.setOnClickListener(AlarmDisableClick(this, position, item))
        binding.button.setOnClickListener(AlarmEnableClick(this, position, item))
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val v = layoutInflater.inflate(R.layout.item_alarm_message, parent, false)
        return AlarmMessageItemBinding.bind(v)
    }

    override fun getItemCount(): Int = alarms.size
}

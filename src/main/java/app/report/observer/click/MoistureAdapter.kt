/*
 * Binds a list of triples to value-bar rows. The first element becomes the title and the second
 * the bar's value. The third, a status flag, picks the label text, its colour and whether the bar
 * is drawn as normal. A tap on a row goes to a ReportActionClickListener built from the adapter,
 * the position and the triple.
 */
package app.report.observer.click

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ValueBarBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R

class MoistureAdapter(val items: List<Triple<String, Float, Int>>) : BaseBindingAdapter() {
    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ValueBarBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ValueBarBinding
        val item = items[position]
        // Only -1 and 1 get their own label and colour, and any other flag, 0 included, falls to
        // the grey branch. isNormal below is true only for exactly 0, so a flag of 2 shows the
        // grey label with a bar that is not drawn as normal.
        when {
            item.third == -1 -> {
                binding.valueText.setTextColor(context.resources.getColor(R.color.color_FF7A23))
                binding.valueText.text = "偏低"
            }
            item.third == 1 -> {
                binding.valueText.setTextColor(context.resources.getColor(R.color.red))
                binding.valueText.text = "偏高"
            }
            else -> {
                binding.valueText.setTextColor(context.resources.getColor(R.color.color_B3B3B3))
                binding.valueText.text = "正常"
            }
        }

        val valueBar = binding.valueBar
        valueBar.value = item.second
        valueBar.isNormal = item.third == 0
        // Requests a redraw so the bar reflects the value and flag just set.
        valueBar.invalidate()
        binding.titleText.text = item.first
        binding.root.setOnClickListener(
            ReportActionClickListener(this, position, item)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

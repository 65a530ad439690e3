/*
 * Shows a fixed list of calendar entries in a list adapter, one row per entry. inflateBinding
 * builds each row from the calendar layout, and bindItem fills its title, content and start time
 * from the entry at that position.
 */
package app.message.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonTextBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Calendar

//日历adapter
class CalendarAdapter(val calendars: List<Calendar>) : BaseBindingAdapter() {
    override fun bindItem(binding: ViewBinding, position: Int) {
        binding as ButtonTextBinding

        val item = calendars[position]
        binding.titleText.text = item.title
        binding.contentText.text = item.content
        binding.startTimeText.text = item.startTime
        // Both handlers are built with the adapter, the row position and the calendar item for
        // that row, with one on the image and one on the button.
        binding.imageView.setOnClickListener(CalendarDisableClick(this, position, item))
        binding.button.setOnClickListener(CalendarEnableClick(this, position, item))
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val v = layoutInflater.inflate(R.layout.item_calendar_message, parent, false)
        return ButtonTextBinding.bind(v)
    }

    override fun getItemCount(): Int = calendars.size
}

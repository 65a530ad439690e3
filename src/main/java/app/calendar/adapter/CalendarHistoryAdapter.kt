/*
 * Shows the same title and entry rows as a plain calendar list, with one extra header row at
 * adapter position 0. Because of the header, every adapter position p maps to calendars[p - 1],
 * and getItemCount reports one more than the list size. getItemViewType returns 0 for the header,
 * 1 for a CalendarItem title and 2 for any other element. bindItem uses the same neighbour rules
 * for backgrounds and dividers, with every index shifted down by one.
 */
package app.calendar.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.CalendarItemBinding
import app.databinding.ImageTextBinding
import app.databinding.ItemCalendarTitleBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Calendar

/**
 * Calendar list with a header row in front of the [calendars] entries.
 * View types: 0 header, 1 section title, 2 calendar entry.
 */
class CalendarHistoryAdapter (val calendars: List<Any>) : BaseBindingAdapter() {
    /**
     * Every index into calendars here is one lower than the adapter position, because the header
     * takes position 0.
     */
    override fun bindItem(binding: ViewBinding, position: Int) {
        when (binding) {
            is ImageTextBinding -> {
                // The header row gets its own click listener built from the adapter and its
                // position.
                binding.root.setOnClickListener(IndexClickListener(this, position))
            }
            is ItemCalendarTitleBinding -> {
                val calendarItem = calendars[position - 1] as Calendar.CalendarItem
                binding.titleText.text = calendarItem.title
            }
            is CalendarItemBinding -> {
                binding.divider.visibility = View.VISIBLE
                // calendars[position - 2] is the element in the row just above this entry.
                // Example: for adapter position 3, the entry is calendars[2] and the row above it
                // is calendars[1].
                if (calendars[position - 2] is Calendar.CalendarItem) {
                    // The next row's element is calendars[position], so the bound position <
                    // calendars.size is what checks that another element exists after this entry.
                    binding.root.background =
                        if (position < calendars.size && calendars[position] !is Calendar.CalendarItem) {
                            context.getDrawable(R.drawable.shape_rect_1c1c1e_18dp_top)
                        } else {
                            // With no entry after it, this entry is alone in its group: it gets
                            // the fully rounded shape and no divider.
                            binding.divider.visibility = View.INVISIBLE
                            context.getDrawable(R.drawable.shape_rect_1c1c1e_18dp)
                        }
                } else {
                    // The row above is another entry, so this one sits in the middle or at the end
                    // of its group.
                    binding.root.background =
                        if (position < calendars.size && calendars[position] !is Calendar.CalendarItem) {
                            context.getDrawable(R.color.color_1C1C1E)
                        } else {
                            binding.divider.visibility = View.INVISIBLE
                            context.getDrawable(R.drawable.shape_rect_1c1c1e_18dp_bottom)
                        }
                }
                // The element for this row sits one index lower because of the header offset.
                val calendar = calendars[position - 1] as Calendar
                binding.stateText.text = when (calendar.synchronizedStatus) {
                    "0" -> {
                        binding.stateText.setTextColor(context.resources.getColor(R.color.white60))
                        calendar.nextExeDate
                    }
                    "1", "2" -> {
                        binding.stateText.setTextColor(context.resources.getColor(R.color.color_DCCA9E))
                        context.getString(R.string.synchronous)
                    }
                    "3" -> {
                        binding.stateText.setTextColor(context.resources.getColor(R.color.color_A74A45))
                        context.getString(R.string.deleting)
                    }
                    else -> ""
                }
                // The time is taken from characters 11 to 15 of startTime only when the string is
                // long enough and the entry is not all-day; otherwise "09:00" is shown.
                binding.timeText.text = if (calendar.isAllDay || calendar.startTime.length < 16) {
                    "09:00"
                } else {
                    // HH:mm part of the start time
                    calendar.startTime.substring(11, 16)
                }
                binding.titleText.text = calendar.title
                // The click listener receives the adapter position, not the list index, along with
                // the entry.
                binding.root.setOnClickListener(PreviousDayClickListener(this, position, calendar))
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> {
                // The header is inflated from item_calendar_history and bound as ImageTextBinding,
                // rather than through a generated inflate call.
                ImageTextBinding.bind(
                    layoutInflater.inflate(
                        R.layout.item_calendar_history,
                        parent,
                        false
                    )
                )
            }
            1 -> ItemCalendarTitleBinding.inflate(layoutInflater, parent, false)
            else -> CalendarItemBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * The extra row is the header at position 0.
     */
    override fun getItemCount() = calendars.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        } else {
            // The element is read at position - 1 so that the header does not consume a list
            // entry.
            if (calendars[position - 1] !is Calendar.CalendarItem) {
                return 2
            }
            return 1
        }
    }
}

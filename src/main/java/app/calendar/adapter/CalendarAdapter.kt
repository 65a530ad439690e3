/*
 * Renders a mixed list in which each Calendar.CalendarItem becomes a section title and every other
 * element is cast to Calendar and drawn as an entry row. getItemViewType returns 0 for a
 * CalendarItem and 1 for anything else. inflateBinding maps 0 to the title layout and any other
 * type to the entry layout, and bindItem then branches on the binding's class. Entry rows pick
 * their background and divider from their neighbours, so that consecutive entries under one title
 * form a single card.
 */
package app.calendar.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.CalendarItemBinding
import app.databinding.ItemCalendarTitleBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Calendar

/**
 * Calendar list of section titles and calendar entries.
 * View types: 0 section title, 1 calendar entry.
 */
class CalendarAdapter (val calendars: List<Any>) : BaseBindingAdapter() {
    override fun bindItem(binding: ViewBinding, position: Int) {
        // The binding's class decides which branch runs, so it must agree with getItemViewType for
        // the same position.
        when (binding) {
            is ItemCalendarTitleBinding -> {
                val calendarItem = calendars[position] as Calendar.CalendarItem
                binding.titleText.text = calendarItem.title
            }
            is CalendarItemBinding -> {
                binding.divider.visibility = View.VISIBLE
                // A title just before this entry makes it the first in its group. It gets a
                // top-rounded shape if another entry follows and a fully rounded one if it stands
                // alone.
                if (calendars[position - 1] is Calendar.CalendarItem) {
                    // Example: for [title, entry, entry], position 1 has a title before it and an
                    // entry after it, so it gets the top shape. Position 2 follows an entry and
                    // has nothing after it, so it goes to the else branch below and gets the
                    // bottom shape.
                    binding.root.background =
                        if (position + 1 < calendars.size && calendars[position + 1] !is Calendar.CalendarItem) {
                            context.getDrawable(R.drawable.shape_rect_1c1c1e_18dp_top)
                        } else {
                            // The last entry of a group hides its divider because nothing follows
                            // it inside the card.
                            binding.divider.visibility = View.INVISIBLE
                            context.getDrawable(R.drawable.shape_rect_1c1c1e_18dp)
                        }
                } else {
                    // Entries in the middle of a group use the flat colour, and only the group's
                    // last entry gets the bottom-rounded shape.
                    binding.root.background =
                        if (position + 1 < calendars.size && calendars[position + 1] !is Calendar.CalendarItem) {
                            context.getDrawable(R.color.color_1C1C1E)
                        } else {
                            binding.divider.visibility = View.INVISIBLE
                            context.getDrawable(R.drawable.shape_rect_1c1c1e_18dp_bottom)
                        }
                }
                val calendar = calendars[position] as Calendar
                // Status "0" shows nextExeDate, "1" and "2" share the synchronous label, and "3"
                // shows the deleting label. Any other value sets empty text and leaves the colour
                // unchanged.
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
                // The length check guards substring(11, 16). Any start time shorter than 16
                // characters, or an all-day entry, shows the fixed "09:00".
                binding.timeText.text = if (calendar.isAllDay || calendar.startTime.length < 16) {
                    "09:00"
                } else {
                    // HH:mm part of the start time
                    calendar.startTime.substring(11, 16)
                }
                binding.titleText.text = calendar.title
                binding.root.setOnClickListener(DayClickListener(this, position, calendar))
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            0 -> ItemCalendarTitleBinding.inflate(layoutInflater, parent, false)
            else -> CalendarItemBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun getItemCount() = calendars.size

    /**
     * The type depends only on the element's class, not on its position.
     */
    override fun getItemViewType(position: Int): Int {
        if (calendars[position] !is Calendar.CalendarItem) {
            return 1
        }
        return 0
    }
}

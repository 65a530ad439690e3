/*
 * Shows an endless row of day cells. Position Integer.MAX_VALUE / 2 is the current date, and each
 * step away adds or subtracts one day. bindItem works out the date for a position and looks up its
 * yyyyMMdd key in the status map to choose a flag dot. It then fills in the day number and weekday
 * and paints the cell as today, selected or plain. formatDate uses the same offset, so its keys
 * match the keys passed to each cell's click listener.
 */
package app.tea.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.PlanCalendarBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarAdapter(private val status: Map<String, String>) : BaseBindingAdapter() {
    private val weekNames by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mapOf(
            Calendar.SUNDAY to "周日",
            Calendar.MONDAY to "周一",
            Calendar.TUESDAY to "周二",
            Calendar.WEDNESDAY to "周三",
            Calendar.THURSDAY to "周四",
            Calendar.FRIDAY to "周五",
            Calendar.SATURDAY to "周六"
        )
    }

    private val dateFormat by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    }

    /**
     * Set once, the first time it is read. It is only used to decide whether a status "2" day is
     * in the past.
     */
    private val todayCalendar by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Calendar.getInstance()
    }

    // 当前选中位置
    @JvmField var selectedPosition = Integer.MAX_VALUE / 2
    var todayPosition = Integer.MAX_VALUE / 2


    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return PlanCalendarBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, @SuppressLint("RecyclerView") position: Int) {
        binding as PlanCalendarBinding

        val calendar = Calendar.getInstance()
        // Offset from the centre, keeping the current time of day. Position 1073741826 is three
        // past Integer.MAX_VALUE / 2 (1073741823), so it shows today plus three days.
        calendar.add(Calendar.DATE, position - Integer.MAX_VALUE / 2)

        val date = dateFormat.format(calendar.time)
        val day = calendar[Calendar.DATE].toString()
        val week = calendar[Calendar.DAY_OF_WEEK]
        val dateStatus = status[date]


        // A day that is missing from the map, or has any value other than "1", "2" or "3", hides
        // the dot.
        when (dateStatus) {
            "1",
            "3" -> {
                binding.flagView.run {
                    background = this@CalendarAdapter.context.resources.getDrawable(R.drawable.shape_oval_808080)
                    visibility = View.VISIBLE
                }
            }


            "2" -> {
                binding.flagView.run {
                    // Today's calendar is built after todayCalendar, so today does not count as
                    // past and gets shape_oval_00e5fe. Earlier days get shape_oval_808080.
                    if (todayCalendar.after(calendar)) {
                        background = this@CalendarAdapter.context.resources.getDrawable(R.drawable.shape_oval_808080)
                        visibility = View.VISIBLE
                    } else {
                        background = this@CalendarAdapter.context.resources.getDrawable(R.drawable.shape_oval_00e5fe)
                        visibility = View.VISIBLE
                    }
                }
            }

            else -> binding.flagView.visibility = View.GONE
        }

        binding.dateText.text = day
        binding.weekText.text = weekNames[week].toString()

        binding.contentContainer.run {
            // The today background wins even when today is also the selected position.
            if (position == todayPosition) {
                background = this@CalendarAdapter.context.getDrawable(R.drawable.shape_rect_1963e7_full)
            } else {
                if (position == selectedPosition) {
                    background = this@CalendarAdapter.context.getDrawable(R.drawable.shape_rect_801963e7_full)
                } else {
                    background = this@CalendarAdapter.context.getDrawable(R.drawable.shape_rect_2d3035_full)
                }
            }

            setOnClickListener(SelectedItemClickListener(position, this@CalendarAdapter, date))
        }

    }

    /**
     * With this many items, the list can be scrolled a long way in both directions from the
     * centre.
     */
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    fun formatDate(position: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, position - Integer.MAX_VALUE / 2)
        return dateFormat.format(calendar.time)
    }
}

/*
 * Shows a strip of dayCount day cells, where position n is startDate plus n days. startDate
 * defaults to the moment the adapter is built. bindItem fills in the day number and weekday and
 * moves selectedPosition onto the cell holding today's date. It also picks the flag dot by
 * comparing against maxCalendar when hasMaxDate is set, and paints the cell by todayPosition and
 * selectedPosition. formatDateAt applies the same offset, so its yyyyMMdd keys match the dates
 * shown and the dates passed to each ToggleItemClickListener.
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
import java.util.Date
import java.util.Locale

class DateStripAdapter : BaseBindingAdapter() {
    @JvmField
    var dayCount = 0

    /** Whether the plan shown is finished, as PlanDetailObserver sets it. */
    @JvmField
    var completed = false

    /**
     * Declared lateinit but assigned in init, so it is always set. Replacing it shifts the date of
     * every position.
     */
    lateinit var startDate: Date

    /**
     * Defaults to 0, so the first cell gets the today background until a caller sets the real
     * position.
     */
    var todayPosition = 0

    /**
     * Set once, the first time it is read, and never recomputed after that.
     */
    private val todayString by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        dateFormat.format(Calendar.getInstance().time)
    }

    // 当前选中位置
    @JvmField var selectedPosition = -1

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

    val dateFormat by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SimpleDateFormat("yyyyMMdd", Locale.CHINA)
    }

    var hasMaxDate = false
    /**
     * Holds the current instant, taken the first time it is read. It only affects the flag dot
     * when hasMaxDate is true.
     */
    private val maxCalendar by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Calendar.getInstance()
    }

    init {
        startDate = Calendar.getInstance().time
    }


    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return PlanCalendarBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(binding: ViewBinding, @SuppressLint("RecyclerView") position: Int) {
        binding as PlanCalendarBinding

        val calendar = Calendar.getInstance()
        calendar.time = startDate
        calendar.add(Calendar.DATE, position)

        val day = calendar[Calendar.DATE].toString()
        val week = calendar[Calendar.DAY_OF_WEEK]

        binding.dateText.text = day
        binding.weekText.text = weekNames[week].toString()

        // 每次绑定检查并设置 selectedPosition
        val date = dateFormat.format(calendar.time)
        // Binding changes the selection. Whenever today's cell is bound again, it takes
        // selectedPosition back, even if another cell was picked in between.
        if (date == todayString) {
            selectedPosition = position
        }

        binding.flagView.run {
            if (hasMaxDate) {
                // Both calendars carry a time of day, so before() alone cannot single out the max
                // date. The string compare gives that day shape_oval_00e5fe, but only while its
                // time is earlier than maxCalendar's. Every other case, including hasMaxDate being
                // false, shows shape_oval_808080.
                if (calendar.before(maxCalendar)) {
                    if (dateFormat.format(maxCalendar.time) == dateFormat.format(calendar.time)) {
                        background = this@DateStripAdapter.context.resources.getDrawable(R.drawable.shape_oval_00e5fe)
                        visibility = View.VISIBLE
                    } else {
                        background = this@DateStripAdapter.context.resources.getDrawable(R.drawable.shape_oval_808080)
                        visibility = View.VISIBLE
                    }
                } else {
                    background = this@DateStripAdapter.context.resources.getDrawable(R.drawable.shape_oval_808080)
                    visibility = View.VISIBLE
                }
            } else {
                background = this@DateStripAdapter.context.resources.getDrawable(R.drawable.shape_oval_808080)
                visibility = View.VISIBLE
            }
        }

        binding.contentContainer.run {
            if (position == todayPosition) {
                background = this@DateStripAdapter.context.getDrawable(R.drawable.shape_rect_1963e7_full)
            } else {
                if (position == selectedPosition) {
                    background = this@DateStripAdapter.context.getDrawable(R.drawable.shape_rect_801963e7_full)
                } else {
                    background = this@DateStripAdapter.context.getDrawable(R.drawable.shape_rect_2d3035_full)
                }
            }

            setOnClickListener(ToggleItemClickListener(position, this@DateStripAdapter, date))
        }
    }


    override fun getItemCount(): Int {
        return dayCount
    }

    /** formatDateAt under the name PlanDetailObserver uses. */
    fun getDayString(position: Int) = formatDateAt(position)

    /**
     * 获取指定位置的日期（格式：yyyyMMdd）
     */
    fun formatDateAt(position: Int): String {
        // Same arithmetic as bindItem. For example, position 2 with startDate on a Monday gives
        // Wednesday's key.
        val date = Calendar.getInstance()
        date.time = startDate
        date.add(Calendar.DATE, position)
        return dateFormat.format(date.time)
    }

}

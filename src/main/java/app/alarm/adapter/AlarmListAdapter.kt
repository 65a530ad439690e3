/*
 * Adapts a list of Alarm objects to rows of the item_alarm layout. inflateBinding wraps the row's
 * four text views in a FourTextBinding, and bindItem fills one row from the alarm at its position.
 * Each row shows the trimmed time, the content, the selected weekdays joined by "、" and a sync
 * state label. Each row also gets an AlarmClickListener that carries the adapter, the position and
 * the alarm. The one StringBuilder is shared by every bind, so it is cleared before each row.
 */
package app.alarm.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.FourTextBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.bean.Alarm

class AlarmListAdapter(private val alarms: List<Alarm>) :
    BaseBindingAdapter() {


    private val weekNames = mutableListOf(
        "周一",
        "周二",
        "周三",
        "周四",
        "周五",
        "周六",
        "周日",
    ) //用于显示周一到周日的名字
    private val builder = StringBuilder()

    /**
     * Each view is looked up in turn, and missingId is set before each lookup, so the thrown
     * message names the first view not found; if tv_time is absent, the message names
     * R.id.tv_time.
     */
    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_alarm, parent, false)
        var missingId = R.id.tv_state
        val stateText = view.findViewById<TextView>(R.id.tv_state)
        if (stateText != null) {
            missingId = R.id.tv_time
            val timeText = view.findViewById<TextView>(R.id.tv_time)
            if (timeText != null) {
                missingId = R.id.tv_title
                val titleText = view.findViewById<TextView>(R.id.tv_title)
                if (titleText != null) {
                    missingId = R.id.tv_week
                    val weekText = view.findViewById<TextView>(R.id.tv_week)
                    if (weekText != null) {
                        return FourTextBinding(
                            view as ConstraintLayout,
                            stateText,
                            weekText,
                            timeText,
                            titleText
                        )
                    }
                }
            }
        }
        // a required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(binding: ViewBinding, position: Int) {
        val bind = binding as FourTextBinding
        val alarm = alarms[position]
        // Times of six or more characters keep only their first five, so "07:30:00" shows as
        // "07:30"; shorter values are shown unchanged.
        bind.timeText.text = if (alarm.actionTime.length >= 6) {
            //只截取时分部分显示
            alarm.actionTime.substring(0, 5)
        } else {
            alarm.actionTime
        }
        bind.titleText.text = alarm.content
        builder.setLength(0)
        var i = 0
        // Character index i picks the name from weekNames, so index 0 is Monday; the mask
        // "1010000" builds "周一、周三、", and the trailing separator is cut below.
        for (c in alarm.dayOfWeek) {
            //遍历七位的周日期数组
            //1表示选中，0表示未选中
            if (c == '1') {
                builder.append(weekNames[i])
                builder.append("、")
            }
            i++
        }

        // When no day is selected, weekText is cleared so a recycled row does not show the
        // previous alarm's days.
        if (builder.isNotEmpty()) {
            bind.weekText.text = builder.toString().substringBeforeLast("、")
        } else {
            bind.weekText.text = ""
        }

        // Status "0" and unknown values clear the label; "1" and "2" both show the synchronous
        // text in one color, and "3" shows the deleting text in another.
        bind.stateText.text = when (alarm.synchronizedStatus) {
            "0" -> ""
            "1", "2" -> {
                bind.stateText.setTextColor(context.resources.getColor(R.color.color_DCCA9E))
                context.getString(R.string.synchronous)
            }
            "3" -> {
                bind.stateText.setTextColor(context.resources.getColor(R.color.color_A74A45))
                context.getString(R.string.deleting)
            }
            else -> ""
        }

        bind.rootView.setOnClickListener(AlarmClickListener(this, position, alarm))

    }

    override fun getItemCount(): Int {
        return alarms.size
    }


}

/*
 * Shows each device's unconfirmed alarms, calendar entries and voice messages, using one of two
 * row layouts chosen by list size. With zero or one device, the detailed single layout previews
 * the first item of each category along with its count. With several devices, the grouped layout
 * shows only per-category counts, capped at "99+". getItemViewType picks the type, inflateBinding
 * inflates the matching layout, and bindItem branches on the binding class it receives.
 */
package app.message.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.DeviceMessageSingleItemBinding
import app.databinding.ImageTextGroupBinding
import app.ui.base.BaseBindingAdapter
import com.belveza.box.R
import com.belveza.box.http.response.GetRemindListResponse

class DeviceMessageAdapter(val messages: List<GetRemindListResponse.DeviceBody.Body>): BaseBindingAdapter() {

    /**
     * The type depends on the list size, not the position. With 0 or 1 messages every row is type
     * 0, and with 2 or more every row is type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages.size > 1) 1 else 0
    }

    /**
     * An empty list still reports one row so the single layout can appear. In that case bindItem
     * must return before it indexes messages.
     */
    override fun getItemCount(): Int = if (messages.isEmpty()) 1 else messages.size

    override fun bindItem(binding: ViewBinding, position: Int) {
        if (binding is DeviceMessageSingleItemBinding) {
            // This is the empty placeholder row. Clearing the three listeners keeps a reused view
            // from firing for old items, while the texts are left as they are.
            if (messages.isEmpty()) {
                binding.alarmView.setOnClickListener(null)
                binding.calendarView.setOnClickListener(null)
                binding.messageView.setOnClickListener(null)
                return
            }
            // This layout is used only when there is at most one message, so here position is 0
            // and the index is valid.
            val message = messages[position]

            val alarms = message.clockUnconfirmedList
            // Views are reused, so an empty category resets its text, visibility and listener
            // explicitly. GONE collapses the text, while INVISIBLE keeps the count's space in the
            // layout.
            if (alarms.isEmpty()) {
                binding.alarmText.text = ""
                binding.alarmText.visibility = View.GONE

                binding.alarmTimeText.text = ""

                binding.alarmCountText.text = ""
                binding.alarmCountText.visibility = View.INVISIBLE
                binding.alarmView.setOnClickListener(null)
            } else {
                val count = alarms.size
                // Only the first unconfirmed alarm is previewed. The count is the full list size,
                // uncapped here, unlike in the grouped layout.
                val item = alarms[0]
                binding.alarmText.text = item.content
                binding.alarmText.visibility = View.VISIBLE

                binding.alarmTimeText.text = item.actionTime

                binding.alarmCountText.text = count.toString()
                binding.alarmCountText.visibility = View.VISIBLE
                binding.alarmView.setOnClickListener(AlarmClick(this, position, item))
            }

            val calendars = message.calendarUnconfirmedList
            if (calendars.isEmpty()) {
                binding.calendarTitleText.text = ""
                binding.calendarTitleText.visibility = View.GONE

                binding.calendarDateText.text = ""

                binding.calendarCountText.text = ""
                binding.calendarCountText.visibility = View.INVISIBLE
                binding.calendarView.setOnClickListener(null)
            } else {
                val count = calendars.size
                val item = calendars[0]
                binding.calendarTitleText.text = item.title
                binding.calendarTitleText.visibility = View.VISIBLE

                binding.calendarDateText.text = item.actionDate

                binding.calendarCountText.text = count.toString()
                binding.calendarCountText.visibility = View.VISIBLE
                binding.calendarView.setOnClickListener(CalendarClick(this, position, item))
            }

            val messageObjects = message.voiceMailUnconfirmedList
            if (messageObjects.isEmpty()) {
                binding.messageText.text = ""
                binding.messageText.visibility = View.GONE

                binding.messageTimeText.text = ""

                binding.messageCountText.text = ""
                binding.messageCountText.visibility = View.INVISIBLE
                binding.messageView.setOnClickListener(null)
            } else {
                val count = messageObjects.size
                val item = messageObjects[0]
                // A voice message of type 1 shows its own text. Any other type shows a fixed
                // literal label instead.
                binding.messageText.text = if (item.type == 1) item.text else "\u8bed\u97f3"
                binding.messageText.visibility = View.VISIBLE

                binding.messageTimeText.text = "00:00"

                binding.messageCountText.text = count.toString()
                binding.messageCountText.visibility = View.VISIBLE
                binding.messageView.setOnClickListener(MessageClick(this, position, item))
            }
        } else if (binding is ImageTextGroupBinding) {
            // Grouped rows show only counts. Each category is tapped through its divider view, and
            // that divider's listener is set only when the count is non-zero.
            val item = messages[position]
            binding.captionText.text = item.deviceFriendlyName

            val alarmSize = item.clockUnconfirmedList.size
            binding.titleText.apply {
                if (alarmSize == 0) {
                    visibility = View.INVISIBLE
                    binding.dividerOne.setOnClickListener(null)
                } else {
                    visibility = View.VISIBLE
                    // Counts above 99 are capped, so 99 shows "99" and 100 shows "99+". The
                    // calendar and message counts below follow the same rule.
                    text = if (alarmSize <= 99) alarmSize.toString() else "99+"
                    // Inside apply, this refers to the TextView, so the adapter has to be passed
                    // as the qualified this@DeviceMessageAdapter.
                    binding.dividerOne.setOnClickListener(RemindType1Click(this@DeviceMessageAdapter, item))
                }
            }

            val calendarSize = item.calendarUnconfirmedList.size
            binding.subtitleText.apply {
                if (calendarSize == 0) {
                    visibility = View.INVISIBLE
                    binding.dividerTwo.setOnClickListener(null)
                } else {
                    visibility = View.VISIBLE
                    text = if (calendarSize <= 99) calendarSize.toString() else "99+"
                    binding.dividerTwo.setOnClickListener(RemindType2Click(this@DeviceMessageAdapter, item))
                }
            }

            val messageSize = item.voiceMailUnconfirmedList.size
            binding.valueText.apply {
                if (messageSize == 0) {
                    visibility = View.INVISIBLE
                    binding.dividerThree.setOnClickListener(null)
                } else {
                    visibility = View.VISIBLE
                    text = if (messageSize <= 99) messageSize.toString() else "99+"
                    binding.dividerThree.setOnClickListener(RemindType3Click(this@DeviceMessageAdapter, item))
                }
            }
        }
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // viewType comes from getItemViewType. A value of 0 selects the single layout, and any
        // other value selects the grouped layout, so bindItem must recognise both binding classes.
        if (viewType == 0) {
            val v = layoutInflater.inflate(R.layout.item_device_message_single, parent, false)
            return DeviceMessageSingleItemBinding.bind(v)
        } else {
            val v = layoutInflater.inflate(R.layout.item_device_message, parent, false)
            return ImageTextGroupBinding.bind(v)
        }
    }

}

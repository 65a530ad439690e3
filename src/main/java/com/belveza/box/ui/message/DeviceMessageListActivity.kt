/*
 * Shows one kind of device message, chosen by the MESSAGE_TYPE extra: type 1 lists alarms, type 2
 * lists calendar entries, and 3 or any other value only sets a title. For types 1 and 2 the
 * matching adapter is attached and viewModel.refreshDeviceId() loads the list. The same call runs
 * again on each MQTT remind message of those types and whenever a started activity returns
 * RESULT_OK. Results arrive through the observers registered in initData, and deletes go through
 * the popup whose action is a MessageDeleteAction holding this activity.
 */
package com.belveza.box.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.RecyclerIncludeBinding
import app.ui.dialog.DeleteTipsPopup
import app.ui.base.BaseActivity
import app.devicemessage.AlarmDeleteObserver
import app.devicemessage.AlarmEditResultAction
import app.devicemessage.CalendarDeleteObserver
import app.devicemessage.CalendarEditResultAction
import app.devicemessage.DeviceMessageViewModel
import app.devicemessage.MessageDeleteAction
import app.devicemessage.MessageListObserver
import app.message.adapter.AlarmAdapter
import app.message.adapter.CalendarAdapter
import com.belveza.box.R
import com.belveza.box.bean.Alarm
import com.belveza.box.bean.Calendar

class DeviceMessageListActivity : BaseActivity<ViewBinding>() {
    /**
     * Stays 0 until initView reads the intent extra, and the MQTT observer checks its value each
     * time a message arrives.
     */
    @JvmField
    var messageType: Int = 0

    private val bindingHolder by lazy {
        DeviceMessageViewModel()
    }

    val viewModel: DeviceMessageViewModel
        get() = bindingHolder

    val iconSize by lazy {
        resources.getDimensionPixelOffset(R.dimen.dimen_22dp)
    }

    @JvmField
    var selectedPosition = -1

    /**
     * Built on first use, with a MessageDeleteAction holding this activity as its action.
     */
    private val listViewModelHolder by lazy {
        DeleteTipsPopup(this@DeviceMessageListActivity).apply {
            this.setAction(MessageDeleteAction(this@DeviceMessageListActivity))
        }
    }

    val deletePopup get() = listViewModelHolder

    /**
     * Built only when type 1 reaches initView. It is handed viewModel.alarms, so building it also
     * creates the view model, and row child clicks go to AlarmEditResultAction.
     */
    private val alarmAdapterHolder by lazy {
        val activity = this@DeviceMessageListActivity
        AlarmAdapter(viewModel.alarms).apply {
            itemChildClickListener = AlarmEditResultAction(activity)
        }
    }

    val alarmAdapter: AlarmAdapter
        get() = alarmAdapterHolder

    private var selectedAlarm: Alarm? = null

    private var selectedCalendar: Calendar? = null

    /** The row whose icon or button was tapped last: the one to delete or edit. */
    lateinit var curAlarm: Alarm

    /**
     * Works like curAlarm but for calendar rows, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var curCalendar: Calendar

    companion object {
        const val NO_ID = -1
    }

    /**
     * Built only for type 2 from viewModel.calendars, and row child clicks go to
     * CalendarEditResultAction.
     */
    private val calendarAdapterHolder by lazy {
        val activity = this@DeviceMessageListActivity
        CalendarAdapter(viewModel.calendars).apply {
            itemChildClickListener = CalendarEditResultAction(activity)
        }
    }

    val calendarAdapter: CalendarAdapter
        get() = calendarAdapterHolder

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.deviceMessages.observe(this, MessageListObserver(this@DeviceMessageListActivity))
        viewModel.alarmDeleteResult.observe(this, AlarmDeleteObserver(this@DeviceMessageListActivity))
        viewModel.calendarDeleteResult.observe(this, CalendarDeleteObserver(this@DeviceMessageListActivity))
        // MQTT 7: the box pulled its reminders, so the list is read again.
        MqttLiveData.remindMessage.observe(this) { if (messageType == 1 || messageType == 2) viewModel.refreshDeviceId() }
    }

    override fun initView() {
        // A missing extra gives 0, which falls into the else branch below.
        messageType = intent.getIntExtra("MESSAGE_TYPE", 0)
        when (messageType) {
            1 -> {
                (binding as RecyclerIncludeBinding).contentInclude.titleText.text = getString(R.string.alarm_message)
                (binding as RecyclerIncludeBinding).listView.adapter = alarmAdapter
                viewModel.refreshDeviceId()
            }
            2 -> {
                (binding as RecyclerIncludeBinding).contentInclude.titleText.text = getString(R.string.calendar_message)
                (binding as RecyclerIncludeBinding).listView.adapter = calendarAdapter
                viewModel.refreshDeviceId()
            }
            // Type 3 sets only the title, so no adapter is attached and no load is started.
            3 -> {
                (binding as RecyclerIncludeBinding).contentInclude.titleText.text = getString(R.string.comment_message)
            }
            else -> {
                (binding as RecyclerIncludeBinding).contentInclude.titleText.text = getString(R.string.known_message)
            }
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): ViewBinding {
        return RecyclerIncludeBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads whatever messageType is, so types 3 and others also call
        // refreshDeviceId here.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.refreshDeviceId()
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }
}

/*
 * Builds the alarm form around viewModel.currentAlarm: a new alarm starts from the time now, and
 * an edited one arrives as a sticky Alarm event whose copy replaces currentAlarm and refills the
 * name, ringtone, repeat and time rows. The time wheels, the repeat popup and the two confirm
 * dialogs are lazy, and each hands its pick to a helper from app.alarm.support that is given this
 * screen. The name and ringtone screens answer through onActivityResult into currentAlarm. Save,
 * back and delete all read currentAlarm, whose empty id decides add against update and whether
 * back asks first.
 */
package com.belveza.box.ui.alarm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.alarm.support.AddAlarmFinishHandler
import app.alarm.support.AlarmAddObserver
import app.alarm.support.AlarmDeleteObserver
import app.alarm.support.AlarmEditViewModel
import app.alarm.support.AlarmTimePickerListener
import app.alarm.support.AlarmUpdateObserver
import app.alarm.support.MarkAlarmSavedHandler
import app.alarm.support.NoOpClickListener
import app.alarm.support.NoOpOptionsListener
import app.alarm.support.RepeatDaysHandler
import app.databinding.AlarmAddBinding
import app.ui.base.BaseActivity
import app.ui.dialog.LoadingDialog
import app.ui.dialog.RepeatWeekDialog
import app.ui.dialog.ShortTipsDialog
import com.belveza.box.R
import com.belveza.box.bean.Alarm
import com.belveza.box.ui.ringtone.RingtoneActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Adds an alarm to the master box, or edits the one its caller posts sticky (AlarmActivity's rows, the reminder
 * overview): the time on the wheels, the repeat days, the name (AlarmNameActivity) and the ringtone; save sends
 * /app/alarm/add or modify, delete /app/alarm/delete, and each ends with RESULT_OK so the caller reloads. The helpers
 * in app/alarm/support do the work; BaseActivity registers this screen with EventBus.
 */
class AlarmAddActivity : BaseActivity<AlarmAddBinding>() {

    /**
     * Created on first use and owned by this activity instance, so a rebuilt activity starts with
     * a fresh one and a fresh currentAlarm.
     */
    val viewModel by lazy { AlarmEditViewModel() }

    // Private: its getter is named apart from getMessageDialog(), which Java calls.
    @get:JvmName("lazyMessageDialog")
    private val messageDialog by lazy { LoadingDialog(this) }

    /** The alarm's actionTime and date, as it stores them. */
    @JvmField val timeFormat = lazy { SimpleDateFormat("HH:mm:ss") }
    /**
     * Both are Lazy objects exposed as fields, so callers read them through value; the first read
     * builds the format.
     */
    @JvmField val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd") }

    /** The days' names, Monday first, as dayOfWeek's digits run. */
    val weekNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    /** The time the wheels show; AlarmTimePickerListener writes each pick into it. */
    private val wheelTime: Calendar = Calendar.getInstance().apply { set(Calendar.SECOND, 0) }

    /**
     * Three wheels: half of day, Calendar.HOUR and minute; only the hour and minute wheels wrap
     * around. The builder needs binding.pickerContainer, so the first access must come after the
     * binding exists, as it does from initData through showTime.
     */
    private val timePicker: OptionsPickerView<String> by lazy {
        val builder = OptionsPickerBuilder(this, NoOpOptionsListener.INSTANCE)
            .setLayoutRes(R.layout.layout_picker_view_alarm_time, NoOpClickListener.INSTANCE)
            .setOptionsSelectChangeListener(AlarmTimePickerListener(wheelTime, this))
            .setCyclic(false, true, true)
            .setLabels(null, "时", "分")
            .setItemVisibleCount(5)
            .setOutSideCancelable(false)
        // No dialog: the wheels stay in the form (the builder's decor view).
        builder.a.C = binding.pickerContainer
        // Each wheel's index equals its Calendar value, so showTime can pass AM_PM, HOUR and
        // MINUTE straight in: 13:05 gives indices 1, 1, 5, shown as the pm entry, 01, 05.
        builder.build<String>().apply {
            // Morning or afternoon, Calendar.HOUR (0 shows as 12), minute.
            setNPicker(
                listOf(getString(R.string.am), getString(R.string.pm)),
                (0 until 12).map { if (it == 0) "12" else "%02d".format(it) },
                (0 until 60).map { "%02d".format(it) }
            )
        }
    }

    /**
     * Its choice goes to RepeatDaysHandler, the same handler onAlarmEvent calls directly to show
     * an edited alarm's days.
     */
    private val repeatPopup by lazy {
        RepeatWeekDialog(this).apply { setListener(RepeatDaysHandler(this@AlarmAddActivity)) }
    }

    @Suppress("UNCHECKED_CAST")
    private val deleteDialog by lazy {
        // Confirming hands the dialog's result to MarkAlarmSavedHandler; the unchecked cast adapts
        // it to the (Int, Any) callback initListeners takes.
        ShortTipsDialog(this).apply {
            setContentText(getString(R.string.is_confirm_delete_alarm))
            initListeners(MarkAlarmSavedHandler(this@AlarmAddActivity) as (Int, Any) -> Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val giveUpDialog by lazy {
        // Shown by onBackPressed only for an alarm that has an id; its buttons go to
        // AddAlarmFinishHandler.
        ShortTipsDialog(this).apply {
            setContentText(getString(R.string.is_give_up_edit))
            setConfirmText(getString(R.string.give_up))
            initListeners(AddAlarmFinishHandler(this@AlarmAddActivity) as (Int, Any) -> Unit)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returns the same LoadingDialog on every call, built on the first.
     */
    fun getMessageDialog() = messageDialog

    override fun createBinding(savedInstanceState: Bundle?) = AlarmAddBinding.inflate(layoutInflater)

    /**
     * Sets the add titles; onAlarmEvent swaps the title to edit when an alarm arrives.
     */
    override fun initView() {
        binding.includeTitle.titleText.text = getString(R.string.add_alarm)
        binding.includeTitle.button.text = getString(R.string.save)
    }

    /**
     * The observers are bound to this activity's lifecycle, so results reach them only while it is
     * started, and they are removed when it is destroyed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.addResult.observe(this, AlarmAddObserver(this))
        viewModel.updateResult.observe(this, AlarmUpdateObserver(this))
        viewModel.deleteResult.observe(this, AlarmDeleteObserver(this))

        // A new alarm: named by default, not repeating, at the time now (the wheels' first pick).
        viewModel.currentAlarm.content = getString(R.string.setting_alarm)
        binding.nameText.text = viewModel.currentAlarm.content
        binding.repeatText.text = getString(R.string.no_repeat)
        // wheelTime holds the current time with seconds cleared, so a new alarm opens on now;
        // onAlarmEvent repeats this step with the stored time.
        showTime()
        timePicker.show()
    }

    /** Puts the wheels on wheelTime and takes it as the alarm's, as a pick on them does. */
    private fun showTime() {
        // AM_PM is 0 or 1 and HOUR is 0..11, matching the wheel indices: 00:30 gives 0, 0, 30,
        // shown as am, 12, 30.
        val amPm = wheelTime[Calendar.AM_PM]
        val hour = wheelTime[Calendar.HOUR]
        val minute = wheelTime[Calendar.MINUTE]
        timePicker.setSelectOptions(amPm, hour, minute)
        AlarmTimePickerListener(wheelTime, this).a(amPm, hour, minute)
    }

    /**
     * Sticky, so an Alarm posted before this screen registered is still delivered; the main thread
     * lets the handler touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAlarmEvent(alarm: Alarm) {
        // Removed on receipt, so that a later add doesn't open this alarm again.
        eventBus.removeStickyEvent(Alarm::class.java)
        // A copy is edited, so the list's own alarm stays as it is until the save succeeds.
        viewModel.currentAlarm = alarm.copy()

        binding.includeTitle.titleText.text = getString(R.string.edit_alarm)
        binding.btnDelete.isVisible = true
        binding.nameText.text = alarm.content
        binding.ringtoneText.text = alarm.clockRing
        // Runs the repeat handler as if the popup had returned the alarm's days, so the repeat row
        // is filled the same way a popup pick fills it.
        RepeatDaysHandler(this).invoke(0, alarm.dayOfWeek)

        // actionTime is parsed as HH:mm:ss and only its hour of day and minute are copied, so
        // wheelTime keeps today's date and zero seconds: 07:45:00 sets 7 and 45, shown as am, 07,
        // 45.
        val actionTime = Calendar.getInstance().apply { time = timeFormat.value.parse(alarm.actionTime)!! }
        wheelTime[Calendar.HOUR_OF_DAY] = actionTime[Calendar.HOUR_OF_DAY]
        wheelTime[Calendar.MINUTE] = actionTime[Calendar.MINUTE]
        showTime()
    }

    override fun onBackPressed() {
        // A new alarm leaves at once; an alarm being edited asks first.
        if (viewModel.currentAlarm.id.isEmpty()) {
            super.onBackPressed()
        } else {
            giveUpDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one without data, leaves the alarm unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // 110 and 120 are the request codes onClick uses for the ringtone and name screens; each
        // answers under the same extra key it was given.
        when (requestCode) {
            110 -> {
                // A result without the extra stores an empty string rather than null.
                viewModel.currentAlarm.clockRing = data.getStringExtra("RINGTONE_URL").orEmpty()
                binding.ringtoneText.text = viewModel.currentAlarm.clockRing
            }
            120 -> {
                viewModel.currentAlarm.content = data.getStringExtra("NAME").orEmpty()
                binding.nameText.text = viewModel.currentAlarm.content
            }
        }
    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> onBackPressed()
            R.id.btn_action -> {
                // An alarm without an id is new: add it; else save it over the old one.
                if (viewModel.currentAlarm.id.isEmpty()) {
                    // Setting a trigger starts the request in the view model; its outcome comes
                    // back through the observers bound in initData.
                    viewModel.addTrigger.value = true
                } else {
                    viewModel.updateTrigger.value = true
                }
            }
            R.id.view_repeat -> {
                // The popup opens on the alarm's days.
                val days = viewModel.currentAlarm.dayOfWeek
                repeatPopup.binding.apply {
                    listOf(checkedMonday, checkedTuesday, checkedWednesday, checkedThursday, checkedFriday,
                        checkedSaturday, checkedSunday)
                        .forEachIndexed { i, check -> check.isChecked = days.getOrNull(i) == '1' }
                }
                repeatPopup.showAtLocation(view, Gravity.BOTTOM)
            }
            // Opens the name screen with the current name; the answer returns in onActivityResult
            // under 120, and the ringtone screen's under 110.
            R.id.view_name -> startActivityForResult(
                Intent(this, AlarmNameActivity::class.java).putExtra("NAME", viewModel.currentAlarm.content), 120
            )
            R.id.view_ringtone -> startActivityForResult(
                Intent(this, RingtoneActivity::class.java).putExtra("RINGTONE_URL", viewModel.currentAlarm.clockRing), 110
            )
            R.id.btn_delete -> deleteDialog.show()
        }
    }
}

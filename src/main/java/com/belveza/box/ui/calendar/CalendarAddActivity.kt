/*
 * Runs a form screen for creating or editing one calendar entry, with all form state kept in
 * `viewModel.calendar` plus `viewModel.startDate` and `viewModel.endDate`. `initData` seeds a new
 * entry that starts now and ends an hour later, and registers observers on the add, update and
 * delete results. When an existing entry is posted as a sticky EventBus event, `onCalendarEvent`
 * fills the form from it. Clicks open popups, dialogs, a ringtone screen or a time picker, whose
 * listeners receive this activity and reach back through its public members. Saving fires
 * `addTrigger` when `calendarId` is empty and `updateTrigger` otherwise.
 */
package com.belveza.box.ui.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.databinding.SettingsScrollBinding as ActivityCalendarAddBinding
import app.ui.base.BaseActivity
import app.calendar.ActivityTextObserver as AheadRemindListener
import app.calendar.AllDayCheckedListener
import app.calendar.CalendarAddObserver
import app.calendar.CalendarAddViewModel
import app.calendar.CalendarDeleteObserver
import app.calendar.CalendarUpdateObserver
import app.calendar.DateSelectListener
import app.calendar.RepeatResetObserver as DeleteConfirmListener
import app.calendar.SaveResultObserver as GiveUpConfirmListener
import app.calendar.RepeatPickerObserver
import app.calendar.RepeatRemoveClickListener
import app.calendar.TimeSelectListener as TimeChangeListener
import app.calendar.TimePickerViewInitializer
import app.calendar.WeekRepeatObserver
import app.util3.ToastUtils
import app.ui.dialog.AheadRemindPopup
import app.ui.dialog.LoadingDialog
import app.ui.dialog.RepeatRangeDialog
import app.ui.dialog.RepeatWeekDialog
import app.ui.dialog.ShortTipsDialog
import com.belveza.box.R
import com.belveza.box.bean.Calendar as CalendarBean
import com.belveza.box.ui.ringtone.RingtoneActivity
import e.b.a.c.b_2
import e.b.a.g.f_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarAddActivity : BaseActivity<ActivityCalendarAddBinding>() {

    /**
     * Created on first access; every handler and listener reads and writes the same `calendar`,
     * `startDate` and `endDate` on this instance.
     */
    val viewModel by lazy {
        CalendarAddViewModel()
    }

    // Private: its getter is named apart from getBottomOffset(), which Java calls.
    @get:JvmName("lazyBottomOffset")
    private val bottomOffset by lazy {
        // Used as the y offset whenever a popup is shown at the bottom of the screen.
        getContext().resources.getDimensionPixelOffset(R.dimen.dimen_22dp)
    }

    // Private: its getter is named apart from getDateFormat(), which Java calls.
    @get:JvmName("lazyDateFormat")
    private val dateFormat by lazy {
        // Pattern of the stored `startTime` and `endTime` strings; it matches `timeParser`, so
        // strings written here parse back in `onCalendarEvent`.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Shows dates without a time for all-day entries in `onCalendarEvent`.
     */
    private val allDayDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }

    private val yearFormat by lazy {
        SimpleDateFormat("yyyy")
    }

    private val monthDayFormat by lazy {
        SimpleDateFormat("MM-dd")
    }

    private val monthFormat by lazy {
        SimpleDateFormat("MM")
    }

    private val dayFormat by lazy {
        SimpleDateFormat("dd")
    }

    /**
     * The `EEEE` pattern gives the full weekday name, which becomes the label for weekly repeats.
     */
    private val everyDayFormat by lazy {
        SimpleDateFormat("EEEE")
    }

    /**
     * Hour and minute text appended to the label for daily repeats.
     */
    private val everyDayTimeFormat by lazy {
        SimpleDateFormat("HH:mm")
    }

    /**
     * Kept as a `Lazy` rather than delegated, so readers call `.value`; list position i holds the
     * code i+1.
     */
    val weekDays = lazy {
        listOf("1", "2", "3", "4", "5", "6", "7")
    }

    private val repeatPopup by lazy {
        RepeatRangeDialog(this).apply {
            // The listener gets this activity and acts on it when a repeat type is picked.
            setListener(RepeatPickerObserver(this@CalendarAddActivity))
        }
    }

    val dayPopup = lazy {
        RepeatWeekDialog(this).apply {
            setListener(WeekRepeatObserver(this@CalendarAddActivity))
        }
    }

    /**
     * `drawUp` is passed the concatenated reminder codes before each showing.
     */
    private val remindPopup by lazy {
        AheadRemindPopup(this).apply {
            setListener(AheadRemindListener(this@CalendarAddActivity))
        }
    }

    // Private: its getter is named apart from getLoadingDialog2(), which Java calls.
    @get:JvmName("lazyLoadingDialog2")
    private val loadingDialog2 by lazy {
        LoadingDialog(this)
    }

    /**
     * Shown only from `onBackPressed`, when an editable existing entry is being left.
     */
    private val giveUpDialog by lazy {
        ShortTipsDialog(this).apply {
            setContentText(getString(R.string.is_give_up_edit))
            setConfirmText(getString(R.string.give_up))
            setCancelTextColor(resources.getColor(R.color.color_121212))
            initListeners(GiveUpConfirmListener(this@CalendarAddActivity))
        }
    }

    private val deleteDialog by lazy {
        ShortTipsDialog(this).apply {
            setContentText(getString(R.string.is_confirm_delete))
            initListeners(DeleteConfirmListener(this@CalendarAddActivity))
        }
    }

    // TIP: 0开始 1结束
    @JvmField var pickTarget = -1

    /**
     * Assigned in `initData`; `timePickerBuilder` reads it on first access, so the builder must
     * not be touched before `initData` runs.
     */
    lateinit var curCalendar: Calendar
    /**
     * Replaced by a freshly built instance on every `showTimePicker` call.
     */
    lateinit var timePicker: f_2

    // Private: its getter is named apart from getTimePickerBuilder(), which Java calls.
    @get:JvmName("lazyTimePickerBuilder")
    private val timePickerBuilder by lazy {
        val year = curCalendar[Calendar.YEAR]
        // 年份范围：当前年份的前10年
        val startDate: Calendar = Calendar.getInstance()
        // `set(year, month, date)` leaves the current time of day in place; only the year, month
        // and day change.
        startDate.set(year - 10, Calendar.JANUARY, 1)
        // 年份范围：当前年份的后10年
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(year + 10, Calendar.DECEMBER, 31)

        // 由时间变化监听与自定义布局共用
        val pickedDate = Ref.ObjectRef<TextView>()
        val builder = b_2(this, DateSelectListener(this))
        builder.a.c = TimeChangeListener(this, pickedDate)
        builder.a.p = curCalendar
        builder.a.O = true
        builder.a.q = startDate
        builder.a.r = endDate
        builder.c(R.layout.layout_picker_view_calendar_time, TimePickerViewInitializer(pickedDate, this))
        builder.a.J = resources.getDimensionPixelSize(R.dimen.dimen_6sp)
        builder.a.L = resources.getColor(R.color.color_A8A8A8)
        builder.a.I = resources.getColor(R.color.color_C4C4C4)
        builder.a.K = resources.getColor(R.color.color_121212)
        builder.a.o = booleanArrayOf(true, true, true, true, true, false)
        builder.b("年", "月", "日", "时", "分", "秒")
        builder.d(0, 0, 0, 0, 0, 0)
        builder.a.Q = false
        builder.a.T = 7
        builder.a.N = 2.0f
        builder.a.U = true
        // The lazy caches this single builder, and `showTimePicker` changes its fields again
        // before each build.
        builder
    }

    override fun createBinding(savedInstanceState: Bundle?) = ActivityCalendarAddBinding.inflate(layoutInflater)

    override fun initData(extras: Bundle?) {

        curCalendar = Calendar.getInstance()

        viewModel.startDate = curCalendar.time
        // The stored string keeps seconds, while the label below shows only hours and minutes.
        viewModel.calendar.startTime = dateFormat.format(viewModel.startDate).toString();
        binding.tvStart.text = dateTimeFormat.format(Calendar.getInstance().time).toString();

        val curCalendar2 = Calendar.getInstance()
        // `Calendar.HOUR` is the 12-hour field, and the default lenient calendar normalizes
        // overflow, so at 11:40 AM the value becomes 12 and rolls to 12:40 PM.
        curCalendar2[Calendar.HOUR] = curCalendar2[Calendar.HOUR] + 1
        viewModel.endDate = curCalendar2.time
        viewModel.calendar.endTime = dateFormat.format(viewModel.endDate).toString();
        binding.tvEnd.text = dateTimeFormat.format(curCalendar2.time).toString();

        // Observers are tied to this activity's lifecycle and handle each result from the view
        // model.
        viewModel.addResult.observe(this, CalendarAddObserver(this))
        viewModel.updateResult.observe(this, CalendarUpdateObserver(this))
        viewModel.deleteResult.observe(this, CalendarDeleteObserver(this))
    }

    override fun initView() {
        binding.switchAllDay.setOnCheckedChangeListener(AllDayCheckedListener(this))
    }

    /**
     * Needed so the sticky `onCalendarEvent` subscription gets registered.
     */
    override fun isEventBusEnabled() = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 110 is the request code used for the ringtone screen in `onClick`. With `RESULT_OK` but
        // no extra, `orEmpty` stores and shows an empty ringtone.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            val calendarRing = data?.getStringExtra("RINGTONE_URL").orEmpty()
            viewModel.calendar.calendarRing = calendarRing
            binding.tvRingtone.text = calendarRing
        }
    }


    /**
     * `btn_cancel` also routes here. A new entry (empty `calendarId`), or a synced one whose save
     * button is hidden, closes at once; otherwise the give-up dialog asks first.
     */
    override fun onBackPressed() {
        // TIP: 新增日程干净状态不弹窗
        if (viewModel.calendar.calendarId.isEmpty() || !binding.btnSave.isVisible) {
            super.onBackPressed()
            return
        }

        // TIP: 日程变更状态则弹窗提示
        giveUpDialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCalendarEvent(calendar: CalendarBean) {
        // Being sticky, the event may have been posted before this activity registered; removing
        // it keeps the same entry from being delivered again later.
        eventBus.removeStickyEvent(CalendarBean::class.java)

        viewModel.calendar = calendar.copy()
        // The action date is taken from the entry's next execution date.
        viewModel.calendar.actionDate = calendar.nextExeDate

        // Any `synchronizedStatus` other than "0" hides save and cancel, while `isInvisible` keeps
        // their layout space; `onBackPressed` then closes without asking.
        if (calendar.synchronizedStatus != "0") {
            binding.btnSave.isInvisible = true
            binding.btnCancel.isInvisible = true
        } else {
            binding.btnSave.isVisible = true
            binding.btnCancel.isVisible = true
        }

        binding.editName.setText(calendar.title)
        binding.editDescription.setText(calendar.content)

        binding.tvRingtone.text = calendar.calendarRing

        binding.switchAllDay.isEnabled = false
        // Setting `isChecked` still calls the `AllDayCheckedListener` attached in `initView`; the
        // switch is disabled only during that call.
        binding.switchAllDay.isChecked = calendar.isAllDay
        binding.switchAllDay.isEnabled = true

        if (calendar.startTime.isNotEmpty() && calendar.endTime.isNotEmpty()) {
            // `parse` throws `ParseException` for any string not in the `yyyy-MM-dd HH:mm:ss`
            // shape.
            val startTime: Date = timeParser.parse(calendar.startTime)
            val endTime: Date = timeParser.parse(calendar.endTime)

            viewModel.startDate = startTime
            viewModel.endDate = endTime

            // This local shadows the `timeParser` property: all-day entries show the date alone,
            // others show date, hour and minute.
            val timeParser = when {
                viewModel.calendar.isAllDay -> allDayDateFormat
                else -> dateTimeFormat
            }

            binding.tvStart.text = timeParser.format(startTime).toString()
            binding.tvEnd.text = timeParser.format(endTime).toString()

            // TIP：根据时间拼接重复下拉内容
            refreshRepeatText()
        }

        // Each action-time field holds one code character, so "1" + "4" + "" gives "14" and two
        // reminder rows.
        showRemindItems(
            viewModel.calendar.firstActionTime + viewModel.calendar.secondActionTime + viewModel.calendar.thirdActionTime
        )
    }

    /** Stored start and end of an all-day entry, its labels, and the action date. */
    @JvmField val allDayTimeFormat = lazy { SimpleDateFormat("yyyy-MM-dd") }
    @JvmField val allDayDisplayFormat = lazy { SimpleDateFormat("yyyy-MM-dd") }
    @JvmField val actionDateFormat = lazy { SimpleDateFormat("yyyy-MM-dd") }

    private val timeParser by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    fun onClick(view: View) {

        // Runs before any branch, so every click on the form first hides the soft keyboard.
        showKeyboardHidden()

        when (view.id) {
            R.id.btn_add_remind -> {
                val alertTime = viewModel.calendar.firstActionTime +
                        viewModel.calendar.secondActionTime +
                        viewModel.calendar.thirdActionTime
                remindPopup.drawUp(alertTime)
                remindPopup.showAtLocation(
                    view, Gravity.BOTTOM, 0, bottomOffset
                )
            }
            R.id.btn_cancel -> {
                onBackPressed()
            }
            R.id.btn_delete -> {
                deleteDialog.show()
            }
            R.id.btn_save -> {
                // Both times are set in `initData` for new entries; this guard covers an entry
                // loaded with empty times.
                if (viewModel.calendar.startTime.isEmpty() || viewModel.calendar.endTime.isEmpty()) {
                    ToastUtils.show("请先设置日程的开始/结束时间")
                    return
                }

                // `matches` needs the whole title to be 2 to 8 characters, each a CJK ideograph in
                // U+4E00–U+9FA5, an ASCII letter or a digit. So "会议A" passes, while "A" (too
                // short) and "Team meeting" (the space) fail.
                val pattern = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z\\d]{2,8}")
                val title = binding.editName.text.toString()
                if (title.isEmpty()) {
                    // An empty title falls back to the default calendar string instead of failing
                    // validation.
                    viewModel.calendar.title = getString(R.string.calendar)
                } else {
                    if (!pattern.matcher(title).matches()) {
                        ToastUtils.show(getString(R.string.title_name_length_limit_tips))
                        return
                    }
                    viewModel.calendar.title = title
                }

                viewModel.calendar.content = binding.editDescription.text.toString()

                // The observers registered in `initData` handle the outcome of either trigger.
                if (viewModel.calendar.calendarId.isEmpty()) {
                    viewModel.addTrigger.value = true
                } else {
                    viewModel.updateTrigger.value = true
                }
            }
            R.id.view_end -> {
                if (viewModel.calendar.startTime.isEmpty()) {
                    ToastUtils.show("请先设置日程的开始时间")
                    return
                }
                // 1 makes `showTimePicker` seed the picker with the end date; the start branch
                // sets 0.
                pickTarget = 1
                showTimePicker()
            }
            R.id.view_repeat -> {

                if (viewModel.calendar.startTime.isEmpty() || viewModel.calendar.endTime.isEmpty()) {
                    ToastUtils.show("请先设置日程的开始/结束时间")
                    return
                }

                repeatPopup.drawUp(viewModel.calendar.repeatType)
                repeatPopup.showAtLocation(view, Gravity.BOTTOM, 0, bottomOffset)
            }
            R.id.view_ringtone -> {

                val intent = Intent(applicationContext, RingtoneActivity::class.java)
                intent.putExtra("RINGTONE_URL", viewModel.calendar.calendarRing)
                // 110 must match the request code checked in `onActivityResult`.
                startActivityForResult(intent, 110)
            }
            R.id.view_start -> {
                pickTarget = 0
                showTimePicker()
            }
        }
    }

    /**
     * Public getters for the private lazies; the first call creates the instance, and
     * `getTimePickerBuilder` needs `initData` to have run because it reads `curCalendar`.
     */
    fun getLoadingDialog2() = loadingDialog2

    fun getDateTimeFormat() = dateTimeFormat

    fun getDateFormat() = dateFormat

    // Private: its getter is named apart from getDateTimeFormat(), which Java calls.
    @get:JvmName("lazyDateTimeFormat")
    private val dateTimeFormat by lazy {
        // Declared after its first use in the source, but being lazy it is built on first read, so
        // declaration order does not matter.
        SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    fun getTimePickerBuilder() = timePickerBuilder

    fun getBottomOffset() = bottomOffset

    fun showRemindItems(alertDays: String) {

        // The container is rebuilt from scratch on each call, so rows always mirror `alertDays`.
        binding.llRemindContainer.removeAllViews()

        // 记录最后一个提醒项
        val lastRemind = Ref.ObjectRef<View>()
        var i = 0
        // Each character is one reminder code. Only positions present in `alertDays` are written
        // back to the three action-time fields, so "2" updates only `firstActionTime`.
        alertDays.forEachIndexed { index, time ->

            val layout = layoutInflater.inflate(R.layout.layout_remind, null)

            when (i) {
                0 -> {
                    viewModel.calendar.firstActionTime = time.toString()
                }
                1 -> {
                    viewModel.calendar.secondActionTime = time.toString()
                }
                2 -> {
                    viewModel.calendar.thirdActionTime = time.toString()
                }
            }

            // Codes '1' to '7' map to label strings; any other character still adds a row, with an
            // empty title.
            val title = when (time) {
                '1' -> {
                    getString(R.string.default_day)
                }
                '2' -> {
                    getString(R.string.ahead_15_minutes)
                }
                '3' -> {
                    getString(R.string.ahead_30_minutes)
                }
                '4' -> {
                    getString(R.string.ahead_hour)
                }
                '5' -> {
                    getString(R.string.ahead_one_day)
                }
                '6' -> {
                    getString(R.string.ahead_two_day)
                }
                '7' -> {
                    getString(R.string.ahead_three_day)
                }
                else -> {
                    ""
                }
            }

            layout.findViewById<TextView>(R.id.tv_title).text = title

            // `lastRemind` is one shared reference, so after the loop every row's listener sees
            // the final row through it, not its own.
            layout.findViewById<View>(R.id.view_delete).setOnClickListener(
                RepeatRemoveClickListener(index, this, layout, lastRemind)
            )

            lastRemind.element = layout

            binding.llRemindContainer.addView(layout)

            i++
        }

        // Three codes fill every reminder slot, e.g. "125": the add button is hidden, and so is
        // the divider of the last row.
        if (alertDays.length > 2) {
            binding.btnAddRemind.isVisible = false
            lastRemind.element?.findViewById<View>(R.id.view_divider)?.isInvisible = true
        }
    }

    fun refreshRepeatText() {

        // Type "1", and any value not listed, leave `tvRepeat` and the pattern fields unchanged;
        // every other branch derives both from `startDate`.
        when (viewModel.calendar.repeatType) {
            "1" -> {
            }
            "2" -> {
                binding.tvRepeat.text =
                    getString(R.string.every_day) + everyDayTimeFormat.format(viewModel.startDate)
            }
            "3" -> {
                // `dd` is zero-padded, so the 5th gives "05", which is stored in `daily` as well
                // as shown.
                val day = dayFormat.format(viewModel.startDate).toString()

                binding.tvRepeat.text = getString(R.string.every_month) + day + "日"

                viewModel.calendar.daily = day
            }
            "4" -> {
                val dateFormat = everyDayFormat.format(viewModel.startDate).toString()

                // The "u" pattern gives the weekday as "1" (Monday) to "7", the codes in weekDays.
                val index = weekDays.value.indexOf(SimpleDateFormat("u").format(viewModel.startDate))

                // Builds a seven-character mask with a single "1"; a Wednesday start gives "3",
                // index 2, and "0010000".
                var dayOfWeek = ""
                for (i in 0 until 7) {
                    dayOfWeek += if (index == i) "1" else "0"
                }

                viewModel.calendar.dayOfWeek = dayOfWeek

                binding.tvRepeat.text = getString(R.string.every_week) + dateFormat
            }
            "5" -> {
                // `MM` is zero-padded, e.g. "07", and is stored in `monthly` as shown.
                val month = monthFormat.format(viewModel.startDate).toString()
                binding.tvRepeat.text = getString(R.string.every_year) + month + "月"

                viewModel.calendar.monthly = month
            }
        }
    }

    fun showTimePicker() {
        // All-day entries get the array with only the first three flags set; timed entries get the
        // first five set.
        if (viewModel.calendar.isAllDay) {
            timePickerBuilder.a.o = booleanArrayOf(true, true, true, false, false, false)
        } else {
            timePickerBuilder.a.o = booleanArrayOf(true, true, true, true, true, false)
        }

        val curCalendar = Calendar.getInstance()
        // Any `pickTarget` other than 1, including the initial -1, seeds the picker from the start
        // date.
        curCalendar.time = if (pickTarget == 1) viewModel.endDate else viewModel.startDate
        timePickerBuilder.a.p = curCalendar

        // A new instance is built from the shared builder on every call, so the flag and seed
        // changes above take effect.
        timePicker = timePickerBuilder.a()


        val dialog2 = timePicker.j

        // The size comes from the 336dp and 316dp dimension resources, anchored to the bottom.
        timePicker.b.layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.dimen_336dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_316dp),
            Gravity.BOTTOM
        )
        val window = dialog2.window
        // `window` can be null, so the slide animation, bottom gravity and 0.3 dim are applied
        // only when it exists.
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim)
            window.setGravity(Gravity.BOTTOM)
            window.setDimAmount(0.3f)
        }

        timePicker.i()
    }
}

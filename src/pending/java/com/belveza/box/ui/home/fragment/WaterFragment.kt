/*
 * Drives a water-dispenser screen: it shows device state, sends heat and keep-warm commands, lists
 * teas, and counts elapsed time for a brew in progress. initView wires the click listeners and
 * registers observers on repository, MQTT and view-model live data, and each observer is given
 * this fragment. Click handling reads shared fields such as hasBoundDevice, deviceOnline and the
 * selected state of the buttons. The timer runs by reposting message 110 to the base handler every
 * second until resetTimer removes it.
 */
package com.belveza.box.ui.home.fragment

import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.databinding.FragmentWaterBinding
import app.ui.dialog.KeepWarmPopup
import app.ui.dialog.MakeTeaDialog
import app.http.repository.Repository
import app.ui.base.BaseFragment
import app.home.fragment.observer.BrewHandler
import app.ui.home.observer.MqttDeviceStatusObserver
import app.home.fragment.observer.TeaSelectHandler
import app.home.fragment.observer.TemperatureSetHandler
import app.home.fragment.observer.WaterCommandObserver
import app.home.fragment.observer.WaterDeviceObserver
import app.home.fragment.observer.WaterDisconnectObserver
import app.home.fragment.observer.WaterStatusObserver
import app.home.fragment.observer.WaterTeaListObserver
import app.home.fragment.observer.WaterViewModel
import app.tea.adapter.ShowTeaAdapter
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.MQTTMessage
import com.belveza.box.ui.home.HomeActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 饮水机
 */
class WaterFragment : BaseFragment(), View.OnClickListener {

    // 当前用户是否已绑定设备
    var hasBoundDevice = false

    // 主设备是否在线
    var deviceOnline = Repository.masterDeviceLiveData.value?.online ?: false

    // 当前冲泡的开始时间
    var startTime = ""

    // 已计时的秒数
    var elapsedSeconds = 0

    var temperature = 0f

    /**
     * Holds the brew target id from handleTeaMessage when that tea is not in the current list.
     */
    var selectedTeaCode = ""

    var lastCommand = -1

    /**
     * Receives messages from the base class handler; only what == 110 is acted on, as one timer
     * tick.
     */
    override fun onFragmentMessage(msg: Message) {
        when (msg.what) {
            110 -> {
                // 每秒刷新一次计时
                handler.sendEmptyMessageDelayed(110, 1000L)
                // The next tick is posted before counting, so the chain continues; after 65 ticks
                // the display reads 01:05.
                elapsedSeconds++
                updateTimeDisplay()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return FragmentWaterBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access; the lazy adapter also reads viewModel.teaList.
     */
    val viewModel: WaterViewModel by lazy { WaterViewModel() }

    override fun initView() {
        val binding = binding!! as FragmentWaterBinding

        // Touching adapter here creates it, bound to viewModel.teaList and with TeaSelectHandler
        // as its item listener.
        binding.recyclerViewTea.adapter = adapter
        binding.tvStopWater.setOnClickListener(this)
        binding.viewWarm.setOnClickListener(this)
        binding.viewKeepWarm.setOnClickListener(this)
        binding.viewMoreRecommend.setOnClickListener(this)

        // Every observer is tied to this fragment's lifecycle and takes the fragment as its
        // argument.
        Repository.masterDeviceLiveData.observe(this, WaterDeviceObserver(this))
        MqttLiveData.mqttStatus.observe(this, WaterDisconnectObserver(this))
        MqttLiveData.deviceStatus.observe(this, MqttDeviceStatusObserver(this))
        viewModel.deviceStatus.observe(this, WaterStatusObserver(this))
        viewModel.controlResult.observe(this, WaterCommandObserver(this))
        viewModel.commonTeaResult.observe(this, WaterTeaListObserver(this))
        // This trigger write is the same one handleTeaMessage makes when the brewing tea is
        // missing from the list.
        viewModel.commonTeaTrigger.value = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both mode buttons refuse to act unless a device is bound and online. pendingAction
            // then records the mode the click is for, using the codes noted at that field.
            R.id.view_warm -> {
                if (!hasBoundDevice) {
                    ToastUtils.show("\u5F53\u524D\u7528\u6237\u672A\u7ED1\u5B9A\u8BBE\u5907")
                    return
                }
                if (!deviceOnline) {
                    ToastUtils.show("\u5F53\u524D\u7528\u6237\u4E3B\u8BBE\u5907\u5DF2\u79BB\u7EBF")
                    return
                }
                pendingAction = 1
                // The selected state acts as on/off: if the mode is on, an off command is sent
                // straight away; otherwise the popup opens preset to warmTemp.
                if ((binding!! as FragmentWaterBinding).viewWarm.isSelected) {
                    viewModel.sendControl(DeviceControl.HeatAction(false))
                    showLoading("\u6307\u4EE4\u53D1\u9001\u4E2D...")
                } else {
                    popup.setContent(getString(R.string.start_warm), warmTemp)
                    popup.showAtLocation((binding!! as FragmentWaterBinding).root, Gravity.BOTTOM)
                }
            }
            R.id.view_keep_warm -> {
                if (!hasBoundDevice) {
                    ToastUtils.show("\u5F53\u524D\u7528\u6237\u672A\u7ED1\u5B9A\u8BBE\u5907")
                    return
                }
                if (!deviceOnline) {
                    ToastUtils.show("\u5F53\u524D\u7528\u6237\u4E3B\u8BBE\u5907\u5DF2\u79BB\u7EBF")
                    return
                }
                pendingAction = 0
                if ((binding!! as FragmentWaterBinding).viewKeepWarm.isSelected) {
                    viewModel.sendControl(DeviceControl.KeepWarmAction(false))
                    showLoading("\u6307\u4EE4\u53D1\u9001\u4E2D...")
                } else {
                    popup.setContent(getString(R.string.start_keep_warm), keepWarmTemp)
                    popup.showAtLocation((binding!! as FragmentWaterBinding).root, Gravity.BOTTOM)
                }
            }
            // Clears lastCommand, shows the button label as a toast and sends a heat-off command
            // under a loading indicator.
            R.id.tv_stop_water -> {
                lastCommand = -1
                ToastUtils.show((binding!! as FragmentWaterBinding).tvStopWater.text.toString())
                viewModel.sendControl(DeviceControl.HeatAction(false))
                showLoading("\u6307\u4EE4\u53D1\u9001\u4E2D...")
            }
            R.id.view_more_recommend -> {
                (activity as HomeActivity).backPressCount += 10
                findNavController().navigate(R.id.action_water_to_recommend_tea)
            }
            else -> {}
        }
    }

    /**
     * Dismisses an open temperature popup whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        if (popup.isShowing) {
            popup.dismiss()
        }
    }

    /**
     * Button, flag and label share one selected state, and onClick reads viewWarm.isSelected to
     * pick between turning the mode off and opening the popup.
     */
    fun setWarmSelected(selected: Boolean) {
        (binding!! as FragmentWaterBinding).apply {
            viewWarm.isSelected = selected
            viewWarmFlag.isSelected = selected
            tvWarm.isSelected = selected
        }
    }

    /**
     * Keep-warm counterpart of setWarmSelected; onClick reads viewKeepWarm.isSelected in the same
     * way.
     */
    fun setKeepWarmSelected(selected: Boolean) {
        (binding!! as FragmentWaterBinding).apply {
            viewKeepWarm.isSelected = selected
            viewKeepWarmFlag.isSelected = selected
            tvKeepWarm.isSelected = selected
        }
    }

    val adapter: ShowTeaAdapter by lazy {
        val showTeaAdapter = ShowTeaAdapter(viewModel.teaList)
        showTeaAdapter.setOnItemClickListener(TeaSelectHandler(showTeaAdapter, this))
        showTeaAdapter
    }
    /**
     * Like popup, this calls requireActivity, so it must first be used while the fragment is
     * attached.
     */
    val tipDialog: MakeTeaDialog by lazy {
        val dialog = MakeTeaDialog(requireActivity())
        dialog.setBrewHandler(BrewHandler(this))
        dialog
    }

    // 0: 保温, 1: 加热, 2: 正在冲泡
    var pendingAction = -1
    /**
     * Initial values passed to popup.setContent for the keep-warm and heat popups.
     */
    var keepWarmTemp = 10
    var warmTemp = 10
    val popup: KeepWarmPopup by lazy {
        val popup = KeepWarmPopup(requireActivity())
        popup.setOnTemperatureSet(TemperatureSetHandler(this, popup))
        popup
    }

    /**
     * startTime strings from MQTT are parsed with this pattern; text in any other form throws, and
     * handleTeaMessage catches that.
     */
    private val timeFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    /**
     * Removing pending 110 messages ends the tick chain, so the counter stays at 00:00.
     */
    fun resetTimer() {
        elapsedSeconds = 0
        startTime = ""
        handler.removeMessages(110)
        (binding!! as FragmentWaterBinding).tvCountdown.text = "00:00"
    }

    fun updateTimeDisplay() {
        // Example: 125 seconds gives minutes 2 and seconds 5, shown as "02:05"; past 99 minutes
        // the field grows to three digits.
        val minutes = elapsedSeconds / 60
        val seconds = elapsedSeconds % 60
        val text = "${if (minutes > 9) minutes else "0$minutes"}:${if (seconds > 9) seconds else "0$seconds"}"
        (binding!! as FragmentWaterBinding).tvCountdown.text = text
    }

    /**
     * Puts the screen in an idle state: placeholder temperature, the given hint, timer stopped,
     * both modes deselected, controls shown and the stop button hidden.
     */
    fun showDeviceStatus(hint: String) {
        (binding!! as FragmentWaterBinding).tvCurrentTemperature.text = "--\u00b0C"
        (binding!! as FragmentWaterBinding).tvCurrentStatus.text = hint
        (binding!! as FragmentWaterBinding).tvTargetStatus.text = ""
        resetTimer()
        setWarmSelected(false)
        setKeepWarmSelected(false)
        (binding!! as FragmentWaterBinding).groupControl.visibility = View.VISIBLE
        (binding!! as FragmentWaterBinding).tvStopWater.visibility = View.GONE
    }

    /**
     * Turns a tea status message into a brewing view: highlights the tea in the list and syncs the
     * timer to the message's start time.
     */
    fun handleTeaMessage(mqttMessage: MQTTMessage.TeaMessage) {
        // 没有冲泡目标时停止计时
        if (mqttMessage.brewTargetId.isEmpty()) {
            resetTimer()
            return
        }

        // Code 2 marks a brew in progress, while the mode buttons are hidden in favour of the stop
        // button.
        pendingAction = 2
        setWarmSelected(false)
        setKeepWarmSelected(false)
        (binding!! as FragmentWaterBinding).groupControl.visibility = View.GONE
        (binding!! as FragmentWaterBinding).tvStopWater.visibility = View.VISIBLE

        // Matches on the tea code and gives -1 when no entry has that code.
        val index = viewModel.teaList.indexOfFirst { mqttMessage.brewTargetId == it.code }
        if (index == -1) {
            // 列表中没有该茶, 取消选中并重新拉取列表
            selectedTeaCode = mqttMessage.brewTargetId
            // Clears any old highlight so no row stays selected while the list reloads.
            val oldPosition = adapter.selectedPosition
            if (oldPosition != -1) {
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(oldPosition)
            }
            viewModel.commonTeaTrigger.value = true
        } else {
            var oldPosition = adapter.selectedPosition
            if (oldPosition == -1) {
                adapter.selectedPosition = index
            } else {
                adapter.selectedPosition = index
                adapter.notifyItemChanged(oldPosition)
            }
            adapter.notifyItemChanged(adapter.selectedPosition)
        }

        if (mqttMessage.startTime.isEmpty()) {
            resetTimer()
        } else {
            // A message repeating the known start time leaves the running count alone, so repeated
            // status updates do not restart it.
            if (mqttMessage.startTime != startTime) {
                // 根据开始时间计算已经过去的秒数
                var second = 0
                try {
                    val date = timeFormat.parse(mqttMessage.startTime)
                    val curTime = Calendar.getInstance().time
                    // A start time in the future, or a parse failure, leaves second at 0. Example:
                    // start 10:00:00 and now 10:01:30 gives 90 seconds, shown as 01:30.
                    if (!curTime.before(date)) {
                        second = ((curTime.time - date.time) / 1000).toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startTime = mqttMessage.startTime
                elapsedSeconds = second
                // Existing ticks are removed before posting so that only one chain of 110 messages
                // runs.
                handler.removeMessages(110)
                handler.sendEmptyMessageDelayed(110, 1000L)
                updateTimeDisplay()
            }
        }
    }
}

/*
 * Drives a tea-device control screen: it listens to device, connection and status LiveData, turns
 * each device status report into screen state, and lets the user open popups and dialogs that send
 * control actions through handler classes. updateDeviceStatus is the hub. It reads the temperature
 * attributes into fields, parses the work parameters, then shows one of several layouts by work
 * status and records that status in viewModel.modeState. The same code starts or stops one of two
 * handler loops (messages 100 and 101) that grow a progress bar once a second. A customer-service
 * conversation is set up in bindZCSDK, and notifyEndDialog closes it when the screen is rebuilt or
 * its view is destroyed.
 */
package com.belveza.box.ui.wuyou

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.databinding.WuYouBinding
import app.ui.dialog.BrewTemperaturePopup
import app.ui.dialog.ShortTipsDialog
import app.ui.dialog.TeaListPopupWindow
import app.ble.MqttLiveData
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.tea.adapter.TeaAdapter
import app.ui.wuyou.action.ControlActionHandler
import app.ui.wuyou.action.HeatToggleHandler
import app.ui.wuyou.action.TeaClickHandler
import app.ui.wuyou.action.TestNavigationHandler
import app.ui.wuyou.action.WuYouBrewTimeObserver
import app.ui.wuyou.action.WuYouCancelObserver
import app.ui.wuyou.action.WuYouCommandObserver
import app.ui.wuyou.action.WuYouDeviceObserver
import app.ui.wuyou.action.WuYouDeviceStatusObserver
import app.ui.wuyou.action.WuYouObserver
import app.ui.wuyou.action.WuYouScrollListener
import app.ui.wuyou.action.WuYouStatusObserver
import app.ui.wuyou.action.WuYouStatusUpdateObserver
import app.ui.wuyou.action.WuYouViewModel
import app.util3.GsonProvider
import app.util3.LogUtil
import app.util3.ToastUtils
import androidx.recyclerview.widget.PagerSnapHelper
import cn.jalsavel.elnolix.activity.KSConversationActivity
import com.belveza.box.R
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.MQTTMessage
import com.belveza.box.ui.home.MainActivity
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil

class WuYouFragment : BaseFragment<WuYouBinding>(), View.OnClickListener {

    /**
     * Latest readings, in whole degrees, copied from the attribute list in updateDeviceStatus.
     * Message 100, the countdown estimate, the cancel prompt and the temperature popup all read
     * these fields rather than the raw status.
     */
    var currentTemperature = 0
    var heatingTargetTemperature = 0
    var holdingTemperature = 0
    var online = false
    /**
     * Becomes true only when the customer-service setup reports success. notifyEndDialog clears it
     * before sending its request, so each successful setup leads to at most one end call.
     */
    var serviceReady = false

    val viewModel by lazy { WuYouViewModel() }
    var isInitialized: Boolean = false
    /**
     * The last work-parameter object parsed in updateDeviceStatus, compared by reference with each
     * newly parsed one.
     */
    var lastTeaMessage: MQTTMessage.TeaMessage? = null
    /**
     * startTime keeps the device's start-time string as received. startTimeMillis is that string
     * parsed with dateFormat, or the current time if parsing fails. Message 101 measures elapsed
     * seconds from startTimeMillis.
     */
    var startTimeMillis: Long = 0
    var startTime: String = ""
    /**
     * The pattern puts a hyphen between the date and the time, so a start time must use that form
     * or the parse falls back to the current time.
     */
    val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA)
    }
    /**
     * The click handler gets both the adapter and the fragment, so a tap on a tea card can act on
     * the screen.
     */
    val teaAdapter by lazy {
        TeaAdapter().apply {
            itemClickListener = TeaClickHandler(this, this@WuYouFragment)
        }
    }
    /**
     * One snap helper and one scroll listener are kept for the fragment's lifetime and attached
     * again to the list each time loadData runs.
     */
    private val snapHelper by lazy {
        PagerSnapHelper()
    }
    private val scrollListener by lazy { WuYouScrollListener(this) }

    /**
     * The popup is created lazily with requireContext, so it must first be touched while the
     * fragment is attached. Its confirm handler gets the fragment and the popup itself.
     */
    val temperaturePopup by lazy {
        BrewTemperaturePopup(requireContext()).apply {
            setOnConfirmListener(
                ControlActionHandler(
                    this@WuYouFragment,
                    this
                )
            )
        }
    }
    /**
     * Confirming a choice in the tea list popup is handed to TestNavigationHandler with this
     * fragment.
     */
    private val teaListPopup by lazy {
        TeaListPopupWindow(requireContext()).apply {
            setOnConfirmListener(TestNavigationHandler(this@WuYouFragment))
        }
    }
    /**
     * The content text set here is replaced with a mode-specific prompt before each show in
     * onClick. Confirm goes to HeatToggleHandler.
     */
    private val tipsDialog by lazy {
        ShortTipsDialog(requireActivity()).apply {
            setContentText(getString(R.string.tips))
            setOnConfirmListener(HeatToggleHandler(this@WuYouFragment))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): WuYouBinding {
        return WuYouBinding.inflate(layoutInflater)
    }

    /**
     * Sets up observers, click listeners and the tea carousel, then starts the common-tea load.
     * notifyEndDialog comes first, so a conversation left open by an earlier successful setup is
     * closed once the screen is built again.
     */
    override fun loadData() {
        notifyEndDialog()
        // These three shared sources come from outside the view model. Their observers are
        // registered again on each call and tied to the view lifecycle.
        UserManager.masterDeviceLiveData.observe(viewLifecycleOwner, WuYouDeviceObserver(this))
        MqttLiveData.mqttStatus.observe(viewLifecycleOwner, WuYouStatusObserver(this))
        MqttLiveData.deviceStatus.observe(viewLifecycleOwner, WuYouDeviceStatusObserver(this))
        // The view model outlives the view, so each observer is registered only if that LiveData
        // has none yet. This avoids stacking duplicate observers when the view is recreated. The
        // three LiveData registered above and modeState below are bound to the view lifecycle, so
        // they are removed when the view is destroyed.
        if (!viewModel.deviceStatus.hasObservers()) {
            viewModel.deviceStatus.observe(this, WuYouStatusUpdateObserver(this))
        }
        if (!viewModel.controlResult.hasObservers()) {
            viewModel.controlResult.observe(this, WuYouCommandObserver(this))
        }
        if (!viewModel.commonTeas.hasObservers()) {
            viewModel.commonTeas.observe(this, WuYouObserver(this))
        }
        if (!viewModel.teaDetail.hasObservers()) {
            viewModel.teaDetail.observe(this, WuYouBrewTimeObserver(this))
        }
        viewModel.modeState.observe(viewLifecycleOwner, WuYouCancelObserver(this))

        binding.apply {
            imgService.setOnClickListener(this@WuYouFragment)//客服
            imgSearch.setOnClickListener(this@WuYouFragment)//搜索
            tvCommonTeaMore.setOnClickListener(this@WuYouFragment)
            tvCancel.setOnClickListener(this@WuYouFragment)
            viewControlLeft.setOnClickListener(this@WuYouFragment)
            viewControlRight.setOnClickListener(this@WuYouFragment)
            viewAddTeaContainer.setOnClickListener(this@WuYouFragment)
            // Existing scroll listeners are cleared before the single scrollListener is added, so
            // repeated calls never stack it. The snap helper makes the list settle on one card at
            // a time.
            recyclerViewCommonTea.apply {
                clearOnScrollListeners()
                snapHelper.attachToRecyclerView(this)
                addOnScrollListener(scrollListener)
                adapter = teaAdapter
            }
        }
        // Setting this flag is the last step, so the observers and the adapter are already in
        // place when the common-tea result arrives.
        viewModel.commonTeaTrigger.value = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_service -> {
                bindZCSDK()
            }
            R.id.img_search -> {
                ToastUtils.show("搜索")
            }
            R.id.view_add_tea_container, R.id.tv_common_tea_more -> {
                //推荐茶
                NavHostFragment.findNavController(this).navigate(R.id.action_wu_you_to_recommend_tea, null)
            }
            // The prompt depends on the mode most recently written by updateDeviceStatus. Mode 1
            // shows the boiling prompt, modes 2 to 4 the brewing prompt, mode 5 the keep-warm
            // prompt, and any other value, including null, the unknown text.
            R.id.tv_cancel -> {
                val modeStatus = viewModel.modeState.value
                val text = when (modeStatus) {
                    1 -> {
                        "当前设备正在烧水\n是否结束"
                    }
                    2, 3, 4 -> {
                        "当前设备正在泡茶\n是否结束"
                    }
                    5 -> {
                        "当前设备正在保温\n是否结束"
                    }
                    else -> {
                        "未知情况"
                    }
                }
                tipsDialog.setContentText(text)
                tipsDialog.show()
            }
            // The popup's temperature is filled in before it is shown. updateDeviceStatus then
            // keeps it current while it stays open.
            R.id.view_control_left -> {
                temperaturePopup.setTemperatureText(currentTemperature)
                temperaturePopup.showAsDropDown(binding.viewBottomContainer)
            }
            R.id.view_control_right -> {
                teaListPopup.showAsDropDown(binding.viewBottomContainer)
            }
        }
    }

    /**
     * Removes the list's scroll listeners and ends any open customer-service conversation when the
     * view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.recyclerViewCommonTea.clearOnScrollListeners()
        notifyEndDialog()
    }

    /**
     * Runs two progress loops, each driven by sending its own code again after 1000 ms. Message
     * 100 scales the bar by temperature against the target in viewStatusBar.tag. Message 101
     * scales it by seconds elapsed since startTimeMillis against the tag, with 360 when the tag is
     * not an Int. Both stop doing anything once the countdown group is hidden.
     */
    override fun onFragmentMessage(msg: Message) {
        when (msg.what) {
            100 -> {
                // 按当前温度更新进度条
                if (binding.groupCountdown.visibility != View.VISIBLE) return
                // With no tag the message does nothing and is not sent again, so the loop ends.
                if (binding.viewStatusBar.tag != null) {
                    val targetTemperature = (binding.viewStatusBar.tag as? Int) ?: 100
                    // Example: background 300 px tall, current 45, target 90 gives 300 * 45 / 90 =
                    // 150 px, and the loop runs again a second later. The integer division rounds
                    // down.
                    val currentHeight = if (targetTemperature >= currentTemperature) {
                        getHandler().sendEmptyMessageDelayed(100, 1000)
                        val temperature = binding.viewStatusBarBg.height * currentTemperature
                        temperature / targetTemperature
                    } else {
                        // Once the current temperature exceeds the target, the bar is shown full
                        // and no further message is sent, which ends the loop.
                        binding.viewStatusBarBg.height
                    }
                    LogUtil.d("-----height$currentHeight--target$targetTemperature--curTemperature$currentTemperature")
                    binding.tvCountdown.text = binding.tvCountdown.text
                    binding.viewStatusBar.layoutParams.height = currentHeight
                }
            }
            101 -> {
                // 按已用时间更新进度条
                if (binding.groupCountdown.visibility != View.VISIBLE) return
                // Example: background 300 px, tag 360, 90 seconds elapsed gives 300 * 90 / 360 =
                // 75 px. A start time in the future (negative offset) or an offset past the tag
                // shows the bar full.
                val targetTemperature = binding.viewStatusBar.tag as? Int ?: 360
                val offset = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                val currentHeight = if (offset < 0 || targetTemperature < offset) {
                    binding.viewStatusBarBg.height
                } else {
                    val temperature = binding.viewStatusBarBg.height * offset
                    temperature / targetTemperature
                }
                // Unlike message 100, this loop sends itself again on every pass while the
                // countdown group is visible. It stops only when removeMessages(101) is called or
                // the group is hidden.
                getHandler().sendEmptyMessageDelayed(101, 1000)
                LogUtil.d("-----height$currentHeight--target$targetTemperature--offset:$offset--startTime$startTimeMillis")
                // Early in a long run the integer result can be 0, for example 300 * 1 / 360. It
                // is raised to 1 px.
                binding.viewStatusBar.layoutParams.height = if (currentHeight == 0) 1 else currentHeight
                binding.tvCountdown.text = binding.tvCountdown.text
            }
        }
    }

    /**
     * Replaces the device name, Wi-Fi and cup labels with the unknown text. updateDeviceStatus
     * calls it after the attributes when the device reports offline.
     */
    fun showUnknownStatus() {
        binding.apply {
            tvDeviceName.text = "未知"
            tvDeviceWifi.text = "未知"
            tvCupStatus.text = "未知"
        }
    }

    /**
     * Goes through the attributes in list order. Temperature codes update the fields. The
     * workParams code picks the layout, sets modeState and controls the progress loops. Codes
     * keepWarm and heat are matched but ignored, and unknown codes are skipped. The online flag is
     * applied last.
     */
    fun updateDeviceStatus(deviceStatus: DeviceStatus) {
        // 设备 status 列表
        binding.apply {
            deviceStatus.attributes?.forEach {
                when (it.code) {
                    "currentTemperature" -> {
                        //实时温度
                        currentTemperature = it.value.toString().toFloat().toInt()
                        if (temperaturePopup.isShowing) {
                            temperaturePopup.setTemperatureText(currentTemperature)
                        }
                    }
                    "heatingTemperature" -> {
                        //目标温度
                        heatingTargetTemperature = it.value.toString().toFloat().toInt()
                    }
                    "holdingTemperature" -> {
                        //保温温度
                        holdingTemperature = it.value.toString().toFloat().toInt()
                    }
                    "keepWarm" -> {
                    }
                    "heat" -> {
                    }
                    "workParams" -> {
                        // 获取到工作参数，处理设备状态
                        val jsonResult =
                            GsonProvider.getGson().toJson(it.value)
                        val result: MQTTMessage.TeaMessage = GsonProvider.getGson().fromJson(
                            jsonResult,
                            object : TypeToken<MQTTMessage.TeaMessage>() {}.type
                        )
                        // return@forEach skips only to the next attribute, not out of
                        // updateDeviceStatus.
                        if (result === lastTeaMessage) return@forEach
                        LogUtil.d("-----------------result.workStatus:${result.workStatus}")
                        lastTeaMessage = result
                        // Each branch writes modeState first, which drives the cancel prompt and
                        // WuYouCancelObserver. Each branch then shows the working or idle groups,
                        // sets the activity background and stops both progress loops before it may
                        // start one again.
                        when (result.workStatus) {
                            0x01 -> {
                                viewModel.modeState.value = 0x01
                                //设备上线
                                tvCupStatus.text = "在线"
                                viewDevice.background =
                                    context?.getDrawable(R.mipmap.wuyou_boil)
                                groupCommonTitle.visibility = View.GONE
                                groupAddTea.visibility = View.GONE
                                recyclerViewCommonTea.visibility = View.GONE
                                viewPoint.visibility = View.GONE
                                groupWork.visibility = View.VISIBLE
                                groupCountdown.visibility = View.VISIBLE
                                (activity as? MainActivity)?.setWuyouBackground(true)
                                tvDoneCountdown.visibility = View.GONE
                                tvTargetTemperature.visibility = View.VISIBLE
                                viewDeviceStatus.background =
                                    context?.getDrawable(R.mipmap.boil_gray)
                                tvDoingTitle.text = "正在"
                                tvWorkStatus.text = "预设温度"
                                tvAction.text = "烧水中"
                                // The countdown is the gap in degrees times 3, divided by 60 and
                                // rounded up. For example, target 90 and current 25 gives ceil(65
                                // * 3 / 60) = ceil(3.25) = 4. With no positive gap the countdown
                                // group is hidden, which also stops message 100.
                                if (heatingTargetTemperature > currentTemperature) {
                                    val time =
                                        ceil((heatingTargetTemperature - currentTemperature) * 3.0f / 60).toInt()
                                    tvCountdown.text = time.toString()
                                } else {
                                    //小于现在的温度就不显示时间
                                    groupCountdown.visibility = View.GONE
                                }
                                // Message 100 reads the target from this tag. Both codes are
                                // removed before one 100 is sent, so only a single loop runs.
                                binding.viewStatusBar.tag = heatingTargetTemperature
                                getHandler().removeMessages(101)
                                getHandler().removeMessages(100)
                                getHandler().sendEmptyMessage(100)
                                viewBrew.background = context?.getDrawable(R.mipmap.boil_blue)
                                tvTargetTemperature.text = "${heatingTargetTemperature}°C"
                            }

                            0x02 -> {
                                viewModel.modeState.value = 0x02
                                //设备上线
                                tvCupStatus.text = "在线"
                                viewDevice.background =
                                    context?.getDrawable(R.mipmap.wuyou_boil)
                                groupCommonTitle.visibility = View.GONE
                                groupAddTea.visibility = View.GONE
                                recyclerViewCommonTea.visibility = View.GONE
                                viewPoint.visibility = View.GONE
                                groupWork.visibility = View.VISIBLE
                                groupCountdown.visibility = View.VISIBLE
                                (activity as? MainActivity)?.setWuyouBackground(true)
                                tvDoneCountdown.visibility = View.GONE
                                tvTargetTemperature.visibility = View.GONE
                                viewDeviceStatus.background =
                                    context?.getDrawable(R.mipmap.brew_gray)
                                tvDoingTitle.text = "正在泡制"
                                tvAction.text =
                                    if (result.brewTargetName.isEmpty()) "" else result.brewTargetName
                                tvWorkStatus.text = "烧水中"
                                //停止倒计时
                                getHandler().removeMessages(101)
                                getHandler().removeMessages(100)
                                // A new start time reparses startTimeMillis, selects the tea named
                                // by brewTargetId and resets the bar to 1 px without starting
                                // message 101. A later report with the same start time starts the
                                // 101 loop.
                                if (startTime != result.startTime){
                                    startTime = result.startTime
                                    startTimeMillis = try {
                                        dateFormat.parse(startTime).time
                                    } catch (e: Exception) {
                                        System.currentTimeMillis()
                                    }
                                    // The selection goes to the view model. WuYouBrewTimeObserver,
                                    // registered in loadData, observes teaDetail from the same
                                    // view model.
                                    viewModel.selectTea(result.brewTargetId)
                                    binding.viewStatusBar.layoutParams.height = 1
                                }else{
                                    getHandler().sendEmptyMessage(101)
                                }
                                viewBrew.background = context?.getDrawable(R.mipmap.brew_blue)
                            }

                            // 冲泡中
                            0x03 -> {
                                viewModel.modeState.value = 0x03
                                //设备上线
                                tvCupStatus.text = "在线"
                                viewDevice.background =
                                    context?.getDrawable(R.mipmap.wuyou_brew_boil)
                                groupCommonTitle.visibility = View.GONE
                                groupAddTea.visibility = View.GONE
                                recyclerViewCommonTea.visibility = View.GONE
                                viewPoint.visibility = View.GONE
                                groupWork.visibility = View.VISIBLE
                                groupCountdown.visibility = View.VISIBLE
                                (activity as? MainActivity)?.setWuyouBackground(true)
                                tvDoneCountdown.visibility = View.GONE
                                tvTargetTemperature.visibility = View.GONE
                                viewDeviceStatus.background =
                                    context?.getDrawable(R.mipmap.brew_gray)
                                tvDoingTitle.text = "正在泡制"
                                tvAction.text =
                                    if (result.brewTargetName.isEmpty()) "" else result.brewTargetName
                                tvWorkStatus.text = "热泡中"

                                //停止倒计时
                                getHandler().removeMessages(101)
                                getHandler().removeMessages(100)
                                if (startTime != result.startTime){
                                    startTime = result.startTime
                                    startTimeMillis = try {
                                        dateFormat.parse(startTime).time
                                    } catch (e: Exception) {
                                        System.currentTimeMillis()
                                    }
                                    viewModel.selectTea(result.brewTargetId)
                                    binding.viewStatusBar.layoutParams.height = 1
                                }else{
                                    getHandler().sendEmptyMessage(101)
                                }
                                viewBrew.background = context?.getDrawable(R.mipmap.brew_blue)
                            }
                            0x04 -> {
                                viewModel.modeState.value = 0x04
                                //设备上线
                                tvCupStatus.text = "在线"
                                viewDevice.background =
                                    context?.getDrawable(R.mipmap.wuyou_brew_warm)
                                groupCommonTitle.visibility = View.GONE
                                groupAddTea.visibility = View.GONE
                                recyclerViewCommonTea.visibility = View.GONE
                                viewPoint.visibility = View.GONE
                                groupWork.visibility = View.VISIBLE
                                groupCountdown.visibility = View.VISIBLE
                                (activity as? MainActivity)?.setWuyouBackground(true)
                                tvDoneCountdown.visibility = View.GONE
                                tvTargetTemperature.visibility = View.GONE
                                viewDeviceStatus.background =
                                    context?.getDrawable(R.mipmap.brew_gray)
                                tvDoingTitle.text = "正在泡制"
                                tvAction.text =
                                    if (result.brewTargetName.isEmpty()) "" else result.brewTargetName
                                tvWorkStatus.text = "冷泡中"
                                //停止倒计时
                                getHandler().removeMessages(101)
                                getHandler().removeMessages(100)
                                if (startTime != result.startTime){
                                    startTime = result.startTime
                                    startTimeMillis = try {
                                        dateFormat.parse(startTime).time
                                    } catch (e: Exception) {
                                        System.currentTimeMillis()
                                    }
                                    viewModel.selectTea(result.brewTargetId)
                                    binding.viewStatusBar.layoutParams.height = 1
                                }else{
                                    getHandler().sendEmptyMessage(101)
                                }
                                viewBrew.background = context?.getDrawable(R.mipmap.brew_blue)
                            }
                            // 保温中
                            0x05 -> {
                                viewModel.modeState.value = 0x05
                                //设备上线
                                tvCupStatus.text = "在线"
                                viewDevice.background =
                                    context?.getDrawable(R.mipmap.wuyou_warm)
                                groupCommonTitle.visibility = View.GONE
                                groupAddTea.visibility = View.GONE
                                recyclerViewCommonTea.visibility = View.GONE
                                viewPoint.visibility = View.GONE
                                // Keep-warm hides the working and countdown groups and shows only
                                // the holding temperature, so neither progress loop runs.
                                groupWork.visibility = View.GONE
                                groupCountdown.visibility = View.GONE
                                (activity as? MainActivity)?.setWuyouBackground(true)
                                tvDoneCountdown.visibility = View.GONE
                                tvTargetTemperature.visibility = View.VISIBLE
                                viewDeviceStatus.background =
                                    context?.getDrawable(R.mipmap.warm_gray)
                                tvDoingTitle.text = "正在"
                                tvWorkStatus.text = "预设温度"
                                tvAction.text = "保温中"
                                viewBrew.background = context?.getDrawable(R.mipmap.warm_blue)
                                //保温温度
                                tvTargetTemperature.text = "${holdingTemperature}°C"
                                //停止倒计时
                                getHandler().removeMessages(101)
                                getHandler().removeMessages(100)
                            }
                            else -> {
                                // Every other status ends up here. Status 0x06 gets the not-placed
                                // label and image, and all others show the idle online state.
                                viewModel.modeState.value = result.workStatus
                                val state = viewModel.modeState.value
                                //设备上线
                                if (state != 0x06) {
                                    tvCupStatus.text = "在线"
                                    viewDevice.background =
                                        context?.getDrawable(R.mipmap.wuyou_device)
                                } else {
                                    //未放置设备
                                    tvCupStatus.text = "未放置设备"
                                    viewDevice.background =
                                        context?.getDrawable(R.mipmap.wuyou_no_device)
                                }
                                groupCommonTitle.visibility = View.VISIBLE
                                // With no teas loaded, the add-tea prompt replaces the carousel.
                                // Otherwise the page dots appear only when the adapter holds more
                                // than one card.
                                if (viewModel.teaList.isEmpty()) {
                                    groupAddTea.visibility = View.VISIBLE
                                    recyclerViewCommonTea.visibility = View.GONE//智能常用茶不显示
                                    viewPoint.visibility = View.GONE
                                } else {
                                    groupAddTea.visibility = View.GONE
                                    recyclerViewCommonTea.visibility = View.VISIBLE
                                    viewPoint.visibility =
                                        if (teaAdapter.itemCount > 1) View.VISIBLE else View.GONE
                                }
                                groupWork.visibility = View.GONE
                                groupCountdown.visibility = View.GONE
                                (activity as? MainActivity)?.setWuyouBackground(false)
                                viewBrew.background = context?.getDrawable(R.mipmap.brew_bg)
                                //停止倒计时
                                getHandler().removeMessages(101)
                                getHandler().removeMessages(100)
                            }
                        }
                    }
                }
            }
        }

        // 设备在线状态
        online = deviceStatus.online
        if (!online) {
            showUnknownStatus()
        }
    }

    /**
     * Starts the customer-service setup with compId and appKey parameters and a listener. Success
     * sets serviceReady and opens KSConversationActivity. Failure shows a toast with the error
     * code and message.
     */
    private fun bindZCSDK() {
        val listener = object : app.callback2.InitListener {
            override fun onSuccess() {
                //初始化成功
                serviceReady = true
                // requireActivity throws if the callback runs after the fragment has been
                // detached.
                startActivity(
                    Intent(
                        requireActivity(),
                        KSConversationActivity::class.java
                    )
                )
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                //初始化失败
                ToastUtils.show("客服模块初始化失败，$errorCode:::$errorMsg")
            }
        }
        val elnoLixClient = d.d.v.c_2.g(context).d_4
        val initParams: MutableMap<String?, String?> = LinkedHashMap()
        initParams["compId"] = "YOUR_COMP_ID"
        initParams["appKey"] = "YOUR_APP_KEY"
        e.n.a.a.g.f_2(
            e.n.a.a.g.e_2(
                elnoLixClient.c, null,
                initParams, null,
                ArrayList<e.n.a.a.d.a>(), 0
            )
        ).a(d.d.m_2(elnoLixClient, listener))
    }

    /**
     * Does nothing unless a setup has succeeded since the last call. It clears the flag first,
     * then posts to the base URL joined with "/app/endDialog.do", using the stored parameters and
     * the record id taken from the same object.
     */
    fun notifyEndDialog() {
        if (serviceReady.not()) return
        serviceReady = false
        val kukuDK = d.d.v.c_2.g(requireActivity()).d_4
        var okhttpUrl = kukuDK.e_4.b + "/app/endDialog.do"
        val map = kukuDK.e_4
        val params = map.c
        val recId = d.c.a.t0.a.Q(map.d())
        // The request is sent only when stored parameters exist and d.c.a.t0.a.U returns false for
        // the record id. Otherwise the flag is still cleared and nothing is sent.
        if (params != null && !d.c.a.t0.a.U(recId)) {
            // 参数
            val httpParams: MutableMap<String?, String?> =
                LinkedHashMap()
            // compId, appId, appKey and appSecret are copied from the stored parameter map with
            // casts to nullable String.
            httpParams["recId"] = recId
            httpParams["compId"] = params["compId"] as String?
            httpParams["appId"] = params["appId"] as String?
            httpParams["appKey"] = params["appKey"] as String?
            httpParams["appSecret"] = params["appSecret"] as String?
            e.n.a.a.g.f_2(
                e.n.a.a.g.e_2(
                    okhttpUrl, null,
                    httpParams, null,
                    ArrayList<e.n.a.a.d.a>(), 0
                )
            ).a(d.d.s(kukuDK))
        }
    }

    /**
     * DEFAULT_WHAT is 0, which differs from the codes 100 and 101 handled in onFragmentMessage.
     */
    companion object {
        const val DEFAULT_WHAT = 0
    }

}

/*
 * Shows a terminal's details and lets the user unbind it, reset its Wi-Fi, start a firmware
 * update, rename it or make it the master device. A sticky main-thread bus event delivers the
 * Device; that event fills the views, records whether the device is online and pushes the firmware
 * version into the view model. Observers registered in loadData then react to device status,
 * version, master-device and unbind results. All clicks go through one onClick, which opens
 * dialogs built lazily on first use, each with a confirm action that receives this fragment.
 */
package com.belveza.box.ui.device.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ble.MqttLiveData
import app.util3.ImageLoader
import app.util3.ToastUtils
import app.databinding.DeviceInfoBinding
import app.device.info.DeviceInfoViewModel
import app.device.info.DeviceOnlineVisibilityObserver
import app.device.info.DeviceStatusObserver
import app.device.info.DeviceStopObserver
import app.device.info.DeviceUnbindObserver
import app.device.info.DeviceUpdateAction
import app.device.info.UnbindDeviceAction
import app.device.info.WifiSettingsAction
import app.ui.base.BaseFragment
import app.ui.dialog.DeviceUpdatePopup
import app.ui.dialog.ShortTipsDialog
import com.belveza.box.R
import com.belveza.box.bean.Device
import com.belveza.box.ui.name.DeviceNameActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceInfoFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    /**
     * 用于判断终端是否在线的值
     */
    @JvmField
    var online = false

    /**
     * 当前终端信息
     */
    lateinit var device: Device

    /**
     * Receives the deviceId, the version and the master request from this fragment, and exposes
     * the data streams observed in loadData.
     */
    val viewModel: DeviceInfoViewModel by lazy { DeviceInfoViewModel() }

    /**
     * 取消绑定的提示弹窗
     */
    private val bindDialog by lazy {
        // Built on the first tap of the title action button. Confirming runs UnbindDeviceAction
        // with this fragment.
        ShortTipsDialog(requireActivity()).apply {
            setContentText(getString(R.string.is_bind_device))
            setOnConfirmListener(UnbindDeviceAction(this@DeviceInfoFragment))
        }
    }

    /**
     * 还原wifi的提示弹窗
     */
    private val resetWifiDialog by lazy {
        ShortTipsDialog(requireActivity()).apply {
            setContentText(getString(R.string.reset_wifi_tips))
            setOnConfirmListener(WifiSettingsAction(this@DeviceInfoFragment))
        }
    }

    /**
     * 升级设备的提示弹窗
     */
    private val updateDialog: DeviceUpdatePopup by lazy {
        DeviceUpdatePopup(requireActivity()).apply {
            // The action receives both the fragment and this popup.
            setOnConfirmListener(DeviceUpdateAction(this@DeviceInfoFragment, this))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewBinding {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // attaches to no parent.
        return DeviceInfoBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (binding as DeviceInfoBinding).apply {
            includeTitle.let {
                it.titleText.text = getString(R.string.terminal_info)
                it.btnAction.text = getString(R.string.unbind)
                it.btnAction.isSelected = true
                it.imgBack.setOnClickListener(this@DeviceInfoFragment)
                it.btnAction.setOnClickListener(this@DeviceInfoFragment)
            }

            viewIpInner.setOnClickListener(this@DeviceInfoFragment)
            viewVersion.setOnClickListener(this@DeviceInfoFragment)
            viewNameContainer.setOnClickListener(this@DeviceInfoFragment)
            btnMaster.setOnClickListener(this@DeviceInfoFragment)
        }

        //订阅设备状态数据
        MqttLiveData.run { deviceStatus.observe(viewLifecycleOwner, DeviceStatusObserver(this@DeviceInfoFragment)) }
        // 订阅版本信息
        viewModel.versionData.observe(viewLifecycleOwner, DeviceOnlineVisibilityObserver(this))
        // 订阅主设备信息
        viewModel.masterDeviceData.observe(viewLifecycleOwner, DeviceStopObserver(this))
        // 订阅取消绑定的信息
        viewModel.unbindDeviceData.observe(viewLifecycleOwner, DeviceUnbindObserver(this))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // 返回
            R.id.img_back -> {
                // navigateUp returns false when there is nothing to pop, and the host activity is
                // finished instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }

            // 标题栏的操作按钮
            R.id.btn_action -> bindDialog.show()

            // 设置为主设备
            R.id.btn_master -> {
                // The button is unselected until a Device event selects it. This check therefore
                // also ensures the lateinit device is set before it is read below.
                if (!(binding as DeviceInfoBinding).btnMaster.isSelected) return
                // 弹出 loading 弹窗 触发设置为主设备的操作
                showLoading()
                // deviceId is set before the flag changes, so it is already in place when the new
                // flag value is delivered.
                viewModel.deviceId = device.deviceId
                viewModel.isMasterDevice.value = true
            }

            // 设备名称
            R.id.view_name_container -> {
                activity?.startActivity(Intent(requireContext(), DeviceNameActivity::class.java))
            }

            // 固件版本
            R.id.view_version -> {
                // The update tips view being visible is the only signal used here for an available
                // update. Otherwise a toast reports that the version is current.
                if ((binding as DeviceInfoBinding).viewUpdateTips.visibility == View.VISIBLE) {
                    updateDialog.show()
                    return
                }
                ToastUtils.show(getString(R.string.device_version_is_new))
            }

            // 内部 ip
            R.id.view_ip_inner -> {
                if (!online) {
                    ToastUtils.show("当前设备已离线")
                    return
                }
                resetWifiDialog.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeviceEvent(device: Device) {
        // This local binding shadows the property for the rest of the method.
        val binding = binding as DeviceInfoBinding
        this.device = device
        online = device.online
        binding.apply {
            ImageLoader.loadCircle(imgDevice, requireActivity(), device.icon, R.mipmap.terminal)
            // For example, a device with an empty friendlyName and deviceModel "X1" shows "X1".
            tvName.text = device.friendlyName.ifEmpty { device.deviceModel }
            tvModel.text = device.deviceModel
            tvSn.text = device.deviceId
            tvVersion.text = device.firmwareVer
            tvWifiName.text = device.wifiAccessPointName
            tvMac.text = device.macAddr
            tvIpOuter.text = device.internetIp
            // 把是否能设置为主设备的参数设置在 button 上
            val master = device.isMasterDevice
            // A master device gets an unselected, unclickable button. Even if it were clicked, the
            // isSelected check in onClick would return early.
            btnMaster.isSelected = !master
            btnMaster.isClickable = !master
        }
        // Passes the firmware version on to the view model for further handling.
        viewModel.version.value = device.firmwareVer
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun isDeviceBindStep3(): Boolean = true
}

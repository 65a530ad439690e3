/*
 * Runs the Wi-Fi step of device binding: it asks a BLE service over the event bus for the networks
 * the device has scanned, lists them, and reacts to the device's Wi-Fi connection result. A sticky
 * Device event starts the flow. A device without an id gets the list requested at once. Otherwise
 * BLEService is started, and its BLEStateEvent updates drive permission prompts, enabling
 * Bluetooth or location, scanning and connecting. BLEDataEvent replies fill the list shared by
 * viewModel and the adapter. viewModel.bluetoothConnected is the flag these handlers read and
 * update.
 */
package com.belveza.box.ui.wifi.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import com.belveza.box.bean.BLEAction
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.BLEDataEvent
import com.belveza.box.bean.BLEOperate
import com.belveza.box.bean.BLEState
import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.bean.Device
import com.belveza.box.bean.DeviceWifi
import com.belveza.box.service.BLEService
import com.belveza.box.ui.bind.BindActivity
import com.belveza.box.ui.device.DeviceActivity
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.wifi.WifiActivity
import app.databinding.ListPanelBinding2
import app.ui.dialog.ShortTipsDialog
import app.ui.base.BaseFragment
import app.wifi.adapter.WifiListAdapter
import app.wifi.callback.BindingStateHandler
import app.wifi.callback.WifiBindHandler
import app.wifi.callback.WifiBindObserver
import app.wifi.callback.WifiListViewModel
import app.wifi.callback.WifiPermissionCallback
import app.util3.LogUtil
import app.core.box.util.toast
import com.permissionx.guolindev.request.PermissionBuilder as PermissionRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One onClick dispatches by view id for the back, refresh and settings views.
 */
class WifiFragment : BaseFragment<ListPanelBinding2>(), View.OnClickListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Request codes that onActivityResult uses to tell results apart: 111 comes back from the
     * location settings screen, 110 from the Bluetooth enable prompt.
     */
    private val requestLocationCode = 111
    private val requestBleEnableCode = 110
    /**
     * Built directly on first access and held by this fragment instance. It carries wifiList,
     * which the adapter shares, the bluetoothConnected flag and the bindCode live data.
     */
    val viewModel: WifiListViewModel by lazy { WifiListViewModel() }
    /**
     * Set only when a REQUEST_WIFI reply arrives; the dialog and the success branch read it, so
     * they must not run before that reply.
     */
    private lateinit var deviceWifi: DeviceWifi
    /**
     * Assigned by the sticky onDeviceEvent; the FIND_DEVICE_BLE branch and onDestroy read it.
     */
    lateinit var device: Device
    /**
     * Built on first show, so its text holds the connectSSID of that reply; later replies show the
     * same dialog without rebuilding the text.
     */
    private val dialog: ShortTipsDialog by lazy {
        ShortTipsDialog(requireActivity()).apply {
            setContentText("设备已连接WIFI:" + deviceWifi.connectSSID + ",是否直接使用此WIFI?")
            setConfirmListener(BindingStateHandler(this@WifiFragment))
        }
    }
    /**
     * The adapter wraps the same wifiList object, so the list must be changed in place and
     * followed by notifyDataSetChanged for rows to update.
     */
    private val adapter: WifiListAdapter by lazy {
        WifiListAdapter(viewModel.wifiList).apply {
            itemClickListener = WifiBindHandler(this@WifiFragment)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ListPanelBinding2 {
        return ListPanelBinding2.inflate(layoutInflater)
    }

    /**
     * Both settings paths restart BLEService so it checks again; a refused Bluetooth prompt only
     * shows a toast, while the location path restarts the service whatever resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestBleEnableCode) {
            if (resultCode == Activity.RESULT_OK) {
                context?.startService(Intent(requireContext(), BLEService::class.java))
            } else {
                getString(R.string.current_action_need_open_ble).toast()
            }
        } else if (requestCode == requestLocationCode) {
            context?.startService(Intent(requireContext(), BLEService::class.java))
        }
    }

    /**
     * Observing bindCode with viewLifecycleOwner removes WifiBindObserver when the view is
     * destroyed.
     */
    override fun loadData() {
        binding.imgBack.setOnClickListener(this)
        binding.btnRefresh.setOnClickListener(this)
        binding.tvToSet.setOnClickListener(this)
        // SRC_ATOP recolors the spinner's drawn pixels and keeps their alpha.
        binding.proBarLoading.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.color_1963E7),
            PorterDuff.Mode.SRC_ATOP
        );
        binding.recyclerViewWifi.adapter = adapter
        viewModel.bindCode.observe(viewLifecycleOwner, WifiBindObserver(this))
    }

    /**
     * MAIN thread mode lets the handler touch binding views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBLEDataEvent(event: BLEDataEvent) {
        when (event.type) {
            BLEOperate.REQUEST_WIFI -> {
                binding.proBarLoading.visibility = View.INVISIBLE
                binding.btnRefresh.visibility = View.VISIBLE
                // Clearing first makes a refresh replace the list instead of appending duplicates.
                viewModel.wifiList.clear()
                // The cast throws if the data is not a DeviceWifi.
                deviceWifi = event.data as DeviceWifi
                // A non-empty connectSSID means the device is already on a network; the dialog
                // offers to keep it, and BindingStateHandler handles confirm.
                if (deviceWifi.connectSSID.isNotEmpty()) {
                    dialog.show()
                }
                for (item in deviceWifi.scanWifiList) {
                    viewModel.wifiList.add(item)
                }
                adapter.notifyDataSetChanged()
            }
            BLEOperate.WIFI_CONNECTION -> {
                dismissDialog()
                // The data is a result code: 0 and 2 show different failure toasts, 1 completes
                // binding, any other value shows a generic toast.
                when (event.data as Int) {
                    0 -> {
                        "网络无法连接,请检查Wifi信息后重试.".toast()
                    }
                    1 -> {
                        // Copies connectSSID from the latest list reply onto the device.
                        device.wifiAccessPointName = deviceWifi.connectSSID
                        "绑定设备成功".toast()

                        // Success ends the BLE link before leaving the screen.
                        eventBus.post(BLEActionEvent(BLEAction.CLOSE))

                        // The next screen depends on the host: WifiActivity or BindActivity opens
                        // DeviceActivity and finishes, GuidActivity follows its nav graph, and any
                        // other host stays here.
                        if (activity is WifiActivity || activity is BindActivity) {
                            activity?.startActivity(Intent(requireContext(), DeviceActivity::class.java))
                            activity?.finish()
                        } else if (activity is GuidActivity) {
                            val navController = NavHostFragment.findNavController(this)
                            navController.navigate(R.id.action_wifi_to_guid_user, null)
                        }
                    }
                    2 -> {
                        "\u2f79络连接正常，但是\u2f46法绑定".toast()
                    }
                    else -> {
                        "未知异常".toast()
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                val navController = NavHostFragment.findNavController(this)
                // navigateUp returns false when there is nothing to pop, so the activity is
                // finished instead.
                if (!navController.navigateUp()) {
                    activity?.finish()
                }
            }
            R.id.btn_refresh -> {
                binding.proBarLoading.visibility = View.VISIBLE
                binding.btnRefresh.visibility = View.INVISIBLE
                // If already connected, only the list is requested again; otherwise the service is
                // started to scan and connect first.
                if (viewModel.bluetoothConnected) {
                    eventBus.post(BLEActionEvent(BLEAction.REQUEST_WIFI))
                } else {
                    context?.startService(Intent(requireContext(), BLEService::class.java))
                }
            }
            R.id.tv_to_set -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        }
    }

    /**
     * Only a device with an id went through the service's scan and connect path, so only then are
     * the scan stopped and the link closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (device.deviceId.isNotEmpty()) {
            eventBus.post(BLEActionEvent(BLEAction.STOP_SCAN))
            eventBus.post(BLEActionEvent(BLEAction.CLOSE))
        }
    }

    /**
     * Sticky delivery hands over a Device posted before this subscriber registered. For example,
     * an empty deviceId sets the flag to true and sends REQUEST_WIFI at once; a non-empty one sets
     * it to false and waits for the scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeviceEvent(device: Device) {
        this.device = device
        binding.proBarLoading.visibility = View.VISIBLE
        binding.btnRefresh.visibility = View.INVISIBLE
        if (device.deviceId.isEmpty()) {
            viewModel.bluetoothConnected = true
            eventBus.post(BLEActionEvent(BLEAction.REQUEST_WIFI))
        } else {
            viewModel.bluetoothConnected = false
            context?.startService(Intent(requireContext(), BLEService::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: BLEStateEvent) {
        // States with empty branches are accepted and ignored.
        when (messageEvent.state) {
            BLEState.CONNECTED -> {

            }
            BLEState.START_SCAN -> {

            }
            BLEState.REQUEST_PERMISSION -> {
                // Exactly one permission is chosen: fine location from API 29, coarse below.
                val permissions = arrayOf(
                    if (Build.VERSION.SDK_INT >= 29) Manifest.permission.ACCESS_FINE_LOCATION
                    else Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val permissionList = ArrayList(listOf(*permissions))
                val permissionSet = HashSet(permissionList)
                val permissionsWontRequest = HashSet<String>()
                var requireBackgroundPermission = false
                // Background location is requested separately on API 30+ and skipped below API 29
                if (permissionSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    val currentSdkVersion = Build.VERSION.SDK_INT
                    val targetSdkVersion = context!!.applicationInfo.targetSdkVersion
                    if (currentSdkVersion >= 30 && targetSdkVersion >= 30) {
                        permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        requireBackgroundPermission = true
                    } else if (currentSdkVersion < 29) {
                        permissionSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        permissionsWontRequest.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }
                // The foreground set and the optional background set go to one request, and
                // WifiPermissionCallback receives the outcome.
                PermissionRequest(null, this, permissionSet, if (requireBackgroundPermission) hashSetOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else hashSetOf())
                    .request(WifiPermissionCallback(this))
            }
            BLEState.REQUEST_BLE_ENABLE -> {
                val enable = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The answer returns to onActivityResult with requestBleEnableCode.
                startActivityForResult(enable, requestBleEnableCode)
            }
            BLEState.REQUEST_GPS_ENABLE -> {
                getString(R.string.search_ble_need_gps_service).toast()
                val enableGpsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // On return, onActivityResult restarts the service whatever the user chose.
                startActivityForResult(enableGpsIntent, requestLocationCode)
            }
            BLEState.UNSUPPORTED_BLE -> {
                binding.proBarLoading.visibility = View.INVISIBLE
                binding.btnRefresh.visibility = View.VISIBLE
                getString(R.string.current_device_no_support_ble).toast()
            }
            BLEState.FIND_DEVICE_BLE -> {
                // The found device may be null, and then nothing happens.
                messageEvent.device?.also {
                    LogUtil.d(
                        "--isConnected:" + viewModel.bluetoothConnected + "---" + device.macAddr + "::" + device.btName + "----" + it.address + "::" + it.name,
                        "ding"
                    )
                    // Matching is by Bluetooth name only; the MAC address is only logged. Setting
                    // the flag before posting makes later scan hits for the same name skip the
                    // connect.
                    if (!viewModel.bluetoothConnected) {
                        if (device.btName == it.name) {
                            viewModel.bluetoothConnected = true
                            eventBus.post(BLEActionEvent(BLEAction.STOP_SCAN))
                            eventBus.post(BLEActionEvent(BLEAction.START_CONNECT, it))
                        }
                    }
                }
            }
            BLEState.CONNECTED_DEVICE_BLE -> {
                // A live link triggers the Wi-Fi list request.
                eventBus.post(BLEActionEvent(BLEAction.REQUEST_WIFI))
                viewModel.bluetoothConnected = true
            }
            BLEState.DISCONNECTED -> {
                // With the flag cleared, the next refresh restarts the service instead of sending
                // a request over a dead link.
                viewModel.bluetoothConnected = false
                binding.proBarLoading.visibility = View.INVISIBLE
                binding.btnRefresh.visibility = View.VISIBLE
                "蓝牙断开连接,请重新连接.".toast()
            }
            BLEState.UNSUPPORTED_DEVICE -> {
                // A late "device not found" report is ignored once a connection exists, so the
                // spinner is not cancelled by a stale scan result.
                if (!viewModel.bluetoothConnected) {
                    binding.proBarLoading.visibility = View.INVISIBLE
                    binding.btnRefresh.visibility = View.VISIBLE
                    "未搜到对应的设备,请确认后重试.".toast()
                }
            }
            else -> {}
        }
    }

    override fun isDeviceBindStep3(): Boolean {
        return true
    }

}

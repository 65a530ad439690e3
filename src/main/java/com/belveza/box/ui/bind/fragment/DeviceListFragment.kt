/*
 * Lists nearby BLE devices and reacts to scan-state events while BLEService does the scanning.
 * loadData resets the list screen to its idle look, attaches the adapter and starts the service.
 * From then on, BLEStateEvent posts delivered on the main thread drive onMessageEvent. It switches
 * between the refresh button and the progress bar, merges found devices into the list the adapter
 * shows, opens the Bluetooth or location screens, or asks for location permission. Results from
 * those screens come back through onActivityResult, which starts the service again.
 */
package com.belveza.box.ui.bind.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.BLEAction
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.BLEState
import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.service.BLEService
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.guid.fragment.GuidStartFragment
import app.core.main.databinding.FragmentDeviceListBinding
import app.ui.base.BaseFragment
import app.ui.base.viewBinding
import app.ble.device.click.DeviceListAdapter
import app.ble.device.permission.BleStateObserver
import app.ble.device.permission.BleStateViewModel
import app.ble.device.permission.ConnectStepHandler
import app.ble.device.permission.PermissionResultCallback
import com.permissionx.guolindev.request.PermissionBuilder as PermissionRequest
import app.ui.dialog.ShortTipsDialog
import app.util3.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceListFragment : BaseFragment<FragmentDeviceListBinding>(), View.OnClickListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Request code for the enable-Bluetooth screen; onActivityResult matches on it.
     */
    val requestEnableBluetooth = 110

    /**
     * Request code for the location-settings screen; onActivityResult matches on it.
     */
    val requestLocationSettings = 111

    lateinit var device: BluetoothDevice

    /**
     * The view model is constructed directly by the initializer object, not obtained from a
     * provider, so each fragment instance gets its own bleEvents list.
     */
    val deviceDataLazy = lazy(DeviceModelInitializer)

    object DeviceModelInitializer : Function0<BleStateViewModel> {
        override fun invoke(): BleStateViewModel {
            return BleStateViewModel()
        }
    }

    /**
     * The adapter is given the same bleEvents list the view model holds, so onMessageEvent edits
     * that list and then calls notify to refresh the rows; item taps go to a BleStateObserver
     * built with this fragment.
     */
    val adapterLazy = lazy {
        val adapter = DeviceListAdapter(getDeviceData().bleEvents)
        adapter.itemClickListener = BleStateObserver(this)
        adapter
    }

    fun getAdapter() = adapterLazy.value

    fun getDeviceData() = deviceDataLazy.value

    /**
     * Simulates a tap on the back image, so the same stop-scan, close and navigate path in onClick
     * runs, then reports that the event was handled.
     */
    override fun isGuidAnalysis(): Boolean {
        (viewBinding as FragmentDeviceListBinding).imgBack.callOnClick()
        return true
    }

    /**
     * Built on first access only; requireActivity means this must happen while the fragment is
     * attached.
     */
    val dialogLazy = lazy {
        val dialog = ShortTipsDialog(requireActivity())
        dialog.setContentText(getString(R.string.is_bind_device))
        dialog.setOnConfirmListener(ConnectStepHandler(this))
        dialog
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDeviceListBinding {
        // Inflates with the fragment's own layoutInflater and no container, so the supplied
        // inflater and parent are not used.
        return FragmentDeviceListBinding.inflate(layoutInflater)
    }

    /**
     * Puts the screen in its idle state (refresh button shown, not selected, progress hidden)
     * before the service starts and events arrive; the item animator is cleared so rssi updates do
     * not animate.
     */
    override fun loadData() {
        (viewBinding as FragmentDeviceListBinding).imgBack.setOnClickListener(this)
        (viewBinding as FragmentDeviceListBinding).btnRefresh.setOnClickListener(this)

        (viewBinding as FragmentDeviceListBinding).proBarLoading.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.color_1963E7),
            PorterDuff.Mode.SRC_ATOP
        )

        (viewBinding as FragmentDeviceListBinding).btnRefresh.isSelected = false
        (viewBinding as FragmentDeviceListBinding).btnRefresh.visibility = View.VISIBLE
        (viewBinding as FragmentDeviceListBinding).proBarLoading.visibility = View.GONE
        (viewBinding as FragmentDeviceListBinding).recyclerViewDevice.itemAnimator = null
        (viewBinding as FragmentDeviceListBinding).recyclerViewDevice.adapter = getAdapter()

        // context is null when detached, and then the service is not started.
        context?.startService(Intent(requireContext(), BLEService::class.java))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestEnableBluetooth -> {
                // The service is started again only once Bluetooth was switched on; a cancel just
                // shows a hint.
                if (resultCode == Activity.RESULT_OK) {
                    context?.startService(Intent(requireContext(), BLEService::class.java))
                } else {
                    ToastUtils.show(
                        getString(R.string.current_action_need_open_ble)
                    )
                }
            }

            // The service is restarted whatever the result code, so the scan retries after the
            // user leaves the location settings.
            requestLocationSettings -> {
                context?.startService(Intent(requireContext(), BLEService::class.java))
            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                // Scanning is told to stop and then to close before the screen leaves.
                eventBus.post(BLEActionEvent(BLEAction.STOP_SCAN))
                eventBus.post(BLEActionEvent(BLEAction.CLOSE))

                // Inside the guide flow this pops back to the guide's start destination and keeps
                // it (inclusive false); if that id is null, nothing is popped.
                if (activity is GuidActivity) {
                    val id = GuidStartFragment.startDestinationId
                    if (id != null) {
                        findNavController().popBackStack(id, false)
                    }
                } else {
                    activity?.finish()
                }
            }

            // Shows the progress bar at once instead of waiting for a Start event, then starts the
            // service.
            R.id.btn_refresh -> {
                (viewBinding as FragmentDeviceListBinding).btnRefresh.visibility = View.GONE
                (viewBinding as FragmentDeviceListBinding).proBarLoading.visibility = View.VISIBLE
                context?.startService(Intent(requireContext(), BLEService::class.java))
            }
        }
    }

    /**
     * Delivered on the main thread, so the view and adapter calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEStateEvent) {

        when (event.state) {
            // While scanning, the progress bar replaces the refresh button.
            BLEState.Start -> {
                (viewBinding as FragmentDeviceListBinding).btnRefresh.isSelected = true
                (viewBinding as FragmentDeviceListBinding).btnRefresh.visibility = View.GONE
                (viewBinding as FragmentDeviceListBinding).proBarLoading.visibility = View.VISIBLE
            }

            // After scanning, the refresh button comes back and the progress bar is hidden.
            BLEState.Stop -> {
                (viewBinding as FragmentDeviceListBinding).btnRefresh.isSelected = true
                (viewBinding as FragmentDeviceListBinding).btnRefresh.visibility = View.VISIBLE
                (viewBinding as FragmentDeviceListBinding).proBarLoading.visibility = View.GONE
            }

            // A device counts as already listed only when both its name and its address match. For
            // example, an event for name "A" with the address of a listed name "B" entry is added
            // as a new row.
            BLEState.Found -> {
                // Locks the shared list so that iterating and adding do not overlap with other
                // code that locks the same list.
                synchronized(getDeviceData().bleEvents) {
                    var isHave = false
                    getDeviceData().bleEvents.forEachIndexed { index, bleScanBean ->
                        if ((bleScanBean.device?.name == event.device?.name) && (bleScanBean.device?.address == event.device?.address)) {
                            // The row is redrawn only when the signal strength changed; a repeated
                            // equal rssi changes nothing.
                            if (bleScanBean.rssi != event.rssi) {
                                bleScanBean.rssi = event.rssi
                                getAdapter().notifyItemChanged(index)
                            }
                            isHave = true
                        }
                    }

                    // New devices are appended at the end, and the whole list is refreshed.
                    if (!isHave) {
                        getDeviceData().bleEvents.add(event)
                        getAdapter().notifyDataSetChanged()
                    }
                }
            }

            // Asks the system to turn Bluetooth on; the answer comes back to onActivityResult
            // under requestEnableBluetooth.
            BLEState.Open -> {
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    requestEnableBluetooth
                )
            }

            // Explains why location is needed, then opens the system location settings.
            BLEState.Close -> {
                ToastUtils.show(
                    getString(R.string.search_ble_need_gps_service)
                )
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    requestLocationSettings
                )
            }

            BLEState.RequestPermission -> {
                val permissions = hashSetOf<String>()
                // On Q and later fine location is requested; below Q coarse location is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }

                var isBackground = false
                val cantSkipPermissions = hashSetOf<String>()

                val config = permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

                // Background location is handled separately depending on the SDK and target SDK levels
                if (config) {
                    val sdkInt = Build.VERSION.SDK_INT
                    val targetSdk =
                        context?.applicationInfo?.targetSdkVersion ?: requireActivity().applicationInfo.targetSdkVersion
                    // On R and later, with target R or later, background location is taken out of
                    // the main set and passed as the separate fourth argument. On Q it stays in
                    // the main set. Below Q it is removed and only recorded in
                    // cantSkipPermissions.
                    if (sdkInt >= Build.VERSION_CODES.R && targetSdk >= Build.VERSION_CODES.R) {
                        isBackground = true
                        permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    } else if (sdkInt >= Build.VERSION_CODES.Q) {
                        isBackground = false
                    } else {
                        isBackground = false
                        permissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        cantSkipPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }

                // The grant results are handled by PermissionResultCallback, which is built with
                // this fragment.
                PermissionRequest(
                    null,
                    this,
                    permissions,
                    if (isBackground) hashSetOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else hashSetOf()
                ).request(PermissionResultCallback(this))
            }

            // Only shows a message; no scan is retried.
            BLEState.Error -> {
                ToastUtils.show(
                    getString(R.string.current_device_no_support_ble)
                )
            }

            else -> {}
        }
    }

    override fun isDeviceBindStep3(): Boolean {
        return true
    }


}

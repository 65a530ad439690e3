/*
 * Offers three preset device names plus a route to a custom one, and saves the choice either on
 * the Device or through DeviceSwitchViewModel. A sticky Device event supplies the device and its
 * id to the view model, BLE state events toggle the view model's enabled flag, and loadData
 * disables presets already used by an entry in UserManager's device list. Preset buttons behave as
 * a single choice that also gates the save button. Save then either forwards to the Wi-Fi step or
 * posts the name to switchInput, whose results go to DeviceNameObserver, and back sends stop-scan
 * and close BLE actions before leaving.
 */
package com.belveza.box.ui.name.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.core.box.databinding.FragmentDeviceNameBinding
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.device.name.DeviceNameObserver
import app.device.name.DeviceSwitchViewModel
import app.core.box.util.toast
import com.belveza.box.R
import com.belveza.box.bean.BLEAction.CLOSE
import com.belveza.box.bean.BLEAction.STOP_SCAN
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.BLEState.DISCONNECTED as DISABLE
import com.belveza.box.bean.BLEState.CONNECTED_DATA as ENABLE
import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.bean.Device
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.guid.fragment.GuidStartFragment
import com.belveza.box.ui.wifi.WifiActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceNameFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    /**
     * Sticky delivery means a Device posted earlier still reaches this fragment; an empty deviceId
     * here later selects the no-rename path on save.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onDeviceEvent(device: Device) {
        this.device = device
        val deviceId = device.deviceId
        viewModel.deviceId = deviceId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: BLEStateEvent) {
        when (event.state) {
            // Save checks enabled first, so a CONNECTED_DATA event lets it proceed and a
            // DISCONNECTED event blocks it again.
            ENABLE -> {
                viewModel.enabled = true
            }

            DISABLE -> {
                viewModel.enabled = false
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isSelected = false
                "蓝牙断开连接,请重新连接.".toast()
            }

            else -> {
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentDeviceNameBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (mViewBinding as FragmentDeviceNameBinding).apply {
            itemTitle.apply {
                titleText.text = getString(R.string.terminal_name)
                button.text = getString(R.string.save)
                button.setOnClickListener(this@DeviceNameFragment)
                imageView.setOnClickListener(this@DeviceNameFragment)
                // Set after setOnClickListener, which makes a view clickable, so the save button
                // stays inert until a preset is picked.
                button.isClickable = false
            }
            btnStudy.setOnClickListener(this@DeviceNameFragment)
            btnParlor.setOnClickListener(this@DeviceNameFragment)
            btnOffice.setOnClickListener(this@DeviceNameFragment)
            btnCustom.setOnClickListener(this@DeviceNameFragment)
        }

        viewModel.switchResult.observe(viewLifecycleOwner, DeviceNameObserver(this))
        val deviceList = UserManager.deviceListLiveData.value
        // A null or empty device list leaves every preset available.
        if (!deviceList.isNullOrEmpty()) {
            val deviceNameList = ArrayList<String>().apply {
                deviceList.forEach { device: Device ->
                    add(device.friendlyName)
                }
            }
            // Presets match on their displayed label; for example, if one device is already named
            // with the study button's text, that button is struck through, dimmed and made
            // unclickable. The custom button is never checked here.
            if (deviceNameList.contains((mViewBinding as FragmentDeviceNameBinding).btnStudy.text.toString())) {
                (mViewBinding as FragmentDeviceNameBinding).btnStudy.apply {
                    isClickable = false
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(resources.getColor(R.color.white38))
                    background = resources.getDrawable(R.drawable.shape_rect_transparent_full_white38_1dp)
                }
            }
            if (deviceNameList.contains((mViewBinding as FragmentDeviceNameBinding).btnParlor.text.toString())) {
                (mViewBinding as FragmentDeviceNameBinding).btnParlor.apply {
                    isClickable = false
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(resources.getColor(R.color.white38))
                    background = resources.getDrawable(R.drawable.shape_rect_transparent_full_white38_1dp)
                }
            }
            if (deviceNameList.contains((mViewBinding as FragmentDeviceNameBinding).btnOffice.text.toString())) {
                (mViewBinding as FragmentDeviceNameBinding).btnOffice.apply {
                    isClickable = false
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    setTextColor(resources.getColor(R.color.white38))
                    background = resources.getDrawable(R.drawable.shape_rect_transparent_full_white38_1dp)
                }
            }
        }
    }

    override fun isDeviceBindStep3(): Boolean {
        return true
    }

    override fun isGuidAnalysis(): Boolean {
        (mViewBinding as FragmentDeviceNameBinding).itemTitle.imageView.callOnClick()
        return true
    }

    lateinit var device: Device
    val viewModel by lazy {
        DeviceSwitchViewModel()
    }
    var name = ""

    override fun onClick(view: View) {
        when (view.id) {
            // Leaving for the custom screen clears every preset and disables save, so nothing
            // stays selected when the user returns.
            R.id.btn_custom -> {
                val navController = findNavController()
                navController.navigate(R.id.action_device_name_to_device_name_custom, null)
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isClickable = false
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isSelected = false
                (mViewBinding as FragmentDeviceNameBinding).btnStudy.isSelected = false
                (mViewBinding as FragmentDeviceNameBinding).btnParlor.isSelected = false
                (mViewBinding as FragmentDeviceNameBinding).btnOffice.isSelected = false
            }

            R.id.btn_study -> {
                // Tapping a preset flips its own selection and clears the other two, and save is
                // clickable and selected exactly when this preset ends up selected; tapping it
                // twice leaves nothing chosen.
                var b = !(mViewBinding as FragmentDeviceNameBinding).btnStudy.isSelected
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isClickable = b
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isSelected = b
                (mViewBinding as FragmentDeviceNameBinding).btnStudy.isSelected = b
                (mViewBinding as FragmentDeviceNameBinding).btnParlor.isSelected = false
                (mViewBinding as FragmentDeviceNameBinding).btnOffice.isSelected = false
                name = (mViewBinding as FragmentDeviceNameBinding).btnStudy.text.toString()
            }

            R.id.btn_parlor -> {
                // Same toggle as the study button, for the parlor preset.
                var b = !(mViewBinding as FragmentDeviceNameBinding).btnParlor.isSelected
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isClickable = b
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isSelected = b
                (mViewBinding as FragmentDeviceNameBinding).btnParlor.isSelected = b
                (mViewBinding as FragmentDeviceNameBinding).btnStudy.isSelected = false
                (mViewBinding as FragmentDeviceNameBinding).btnOffice.isSelected = false
                name = (mViewBinding as FragmentDeviceNameBinding).btnParlor.text.toString()
            }

            R.id.btn_office -> {
                // Same toggle, for the office preset.
                var b = !(mViewBinding as FragmentDeviceNameBinding).btnOffice.isSelected
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isClickable = b
                (mViewBinding as FragmentDeviceNameBinding).itemTitle.button.isSelected = b
                (mViewBinding as FragmentDeviceNameBinding).btnOffice.isSelected = b
                (mViewBinding as FragmentDeviceNameBinding).btnStudy.isSelected = false
                (mViewBinding as FragmentDeviceNameBinding).btnParlor.isSelected = false
                name = (mViewBinding as FragmentDeviceNameBinding).btnOffice.text.toString()
            }

            R.id.btn_action -> {
                // A disconnected state stops save here with a toast, before any dialog opens.
                if (!viewModel.enabled) {
                    "蓝牙已断开连接,请重新连接后重试.".toast()
                    return
                }
                // The dialog is shown before either branch; only the no-id branch dismisses it in
                // this method.
                showDialog2()
                // With no deviceId, the chosen name is stored on the Device and the flow goes to
                // Wi-Fi, by navigation inside GuidActivity or by starting WifiActivity from any
                // other host.
                if (viewModel.deviceId.isEmpty()) {
                    device.friendlyName = name
                    if (activity is GuidActivity) {
                        val navController = findNavController()
                        navController.navigate(R.id.action_device_name_to_wifi, null)
                    } else {
                        activity?.startActivity(Intent(requireContext(), WifiActivity::class.java))
                    }
                    dismissDialog()
                } else {
                    // With an id, setting switchInput hands the name to the view model; the
                    // outcome arrives via switchResult and DeviceNameObserver.
                    viewModel.switchInput.value = name
                }
            }

            R.id.img_back -> {
                // Both BLE actions are posted before any navigation, stop-scan first and then
                // close.
                getEventBus().post(BLEActionEvent(STOP_SCAN))
                getEventBus().post(BLEActionEvent(CLOSE))
                if (activity is GuidActivity) {
                    // Pops back to the start destination recorded on GuidStartFragment, keeping it
                    // on the stack because inclusive is false; if none is recorded, the back tap
                    // only sends the BLE actions.
                    val startDestinationId = GuidStartFragment.startDestinationId
                    if (startDestinationId != null) {
                        val navController = findNavController()
                        navController.popBackStack(startDestinationId, false)
                    }
                } else {
                    // Outside GuidActivity, back simply finishes the host activity.
                    activity?.finish()
                }
            }
        }
    }


}

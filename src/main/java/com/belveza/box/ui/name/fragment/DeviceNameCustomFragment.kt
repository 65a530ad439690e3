/*
 * Lets the user type a custom device name, checks it, and then either stores it on the Device or
 * asks DeviceNameViewModel to rename. The Device arrives through a sticky EventBus post, Bluetooth
 * state arrives through BLEStateEvent, and the save button's selected look follows the text field.
 * Pressing save runs the pattern check, then a duplicate check against UserManager's device list,
 * then picks a path by whether the device already has an id. Rename results go to
 * DeviceNameCustomObserver.
 */
package com.belveza.box.ui.name.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.core.box.databinding.FragmentDeviceNameCustomBinding
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.device.name.DeviceNameCustomObserver
import app.device.name.DeviceNameViewModel
import app.core.box.util.toast
import com.belveza.box.R
import com.belveza.box.bean.BLEState.DISCONNECTED as DISABLE
import com.belveza.box.bean.BLEState.CONNECTED_DATA as ENABLE
import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.bean.Device
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class DeviceNameCustomFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    /**
     * Sticky, so the last Device posted before this subscriber registers is still delivered; this
     * is the only place device is set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onDeviceEvent(device: Device) {
        this.device = device
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: BLEStateEvent) {
        when (event.state) {
            ENABLE -> {
            }

            // On disconnect the save button loses its selected look and a reconnect prompt is
            // toasted; other states are ignored.
            DISABLE -> {
                (mViewBinding as FragmentDeviceNameCustomBinding).itemTitle.button.isSelected = false
                "蓝牙断开连接,请重新连接.".toast()
            }

            else -> {}
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentDeviceNameCustomBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (mViewBinding as FragmentDeviceNameCustomBinding).apply {
            itemTitle.titleText.text = getString(R.string.custom)
            itemTitle.button.text = getString(R.string.save)
            itemTitle.button.setOnClickListener(this@DeviceNameCustomFragment)
            itemTitle.imageView.setOnClickListener(this@DeviceNameCustomFragment)
            edtTxtName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Selected only while the field holds text: typing one character selects it,
                    // and deleting the last one deselects it.
                    itemTitle.button.isSelected = (s?.length ?: 0) > 0
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
        }
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so a
        // recreated view does not keep an old observer.
        viewModel.renameResult.observe(viewLifecycleOwner, DeviceNameCustomObserver(this))
    }

    override fun isDeviceBindStep3(): Boolean {
        return true
    }

    lateinit var device: Device
    val viewModel by lazy {
        DeviceNameViewModel()
    }
    var newName = ""

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                val navController = findNavController()
                if (!navController.popBackStack()) {
                    activity?.finish()
                }
            }

            // 命名
            R.id.btn_action -> {
                (mViewBinding as FragmentDeviceNameCustomBinding).apply {
                    val name = edtTxtName.text.toString()
                    // Whole-string match of two to eight characters in U+4E00–U+9FA5: a
                    // two-ideograph name passes, while one ideograph, nine ideographs, or any
                    // Latin letter or space fails.
                    val nameMatches = Pattern.compile("[\\u4e00-\\u9fa5]{2,8}").matcher(name).matches()
                    if (!nameMatches) {
                        getString(R.string.device_name_length_limit_tips).toast()
                        return
                    }
                }
                newName = (mViewBinding as FragmentDeviceNameCustomBinding).edtTxtName.text.toString()

                // Exact comparison with each existing friendlyName; the return inside inline
                // forEach leaves onClick, so a clash clears the field and stops before any rename.
                UserManager.deviceListLiveData.value?.forEach { device1: Device ->
                    if (device1.friendlyName == newName) {
                        getString(R.string.device_name_already_exist_please_reset).toast()
                        (mViewBinding as FragmentDeviceNameCustomBinding).edtTxtName.text.clear()
                        newName = ""
                        return
                    }
                }
                // With no deviceId the name is only written to the Device object and the flow
                // moves on to the Wi-Fi step; no view model call is made.
                if (device.deviceId.isEmpty()) {
                    device.friendlyName = newName
                    val navController = findNavController()
                    navController.navigate(R.id.action_device_name_custom_to_wifi, null)
                    return
                }
                viewModel.setDeviceName(device.deviceId, newName)
            }
        }
    }

}

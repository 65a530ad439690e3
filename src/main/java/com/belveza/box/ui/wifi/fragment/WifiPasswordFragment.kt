/*
 * Collects the Wi‑Fi password for a box and hands it to the Bluetooth layer, with all traffic
 * going through EventBus. The target network and device arrive as sticky Wifi and Device events
 * and are kept in lateinit fields. Both must be delivered before the save button is tapped or a
 * result arrives, or Kotlin throws UninitializedPropertyAccessException. Saving either raises the
 * view model's isBind flag or posts a RESET_WIFI action, then shows a blocking dialog. The
 * RESET_WIFI data event closes that dialog and, on code 1, moves on according to the host
 * activity.
 */
package com.belveza.box.ui.wifi.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.InputRowBinding2
import app.ui.base.BaseFragment
import app.wifi.callback.WifiBindViewModel
import app.wifi.callback.WifiPasswordObserver
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.bean.BLEAction
import com.belveza.box.bean.BLEActionEvent
import com.belveza.box.bean.BLEDataEvent
import com.belveza.box.bean.BLEDataEventType
import com.belveza.box.bean.BLEState
import com.belveza.box.bean.BLEStateEvent
import com.belveza.box.bean.Device
import com.belveza.box.bean.Wifi
import com.belveza.box.ui.bind.BindActivity
import com.belveza.box.ui.device.DeviceActivity
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.wifi.WifiActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WifiPasswordFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * The view model is built directly rather than through a ViewModelProvider, so it lives and
     * dies with this fragment object; lazy makes every getViewModel call return the same instance.
     */
    private val viewModelLazy = lazy { WifiBindViewModel() }

    /**
     * Filled by the sticky Wifi event; onClick writes the typed password into it before it is
     * sent.
     */
    lateinit var wifi: Wifi
    lateinit var device: Device

    /**
     * Inflates with the fragment's own layoutInflater and no container; every use of binding in
     * this class casts it back to InputRowBinding2.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = InputRowBinding2.inflate(layoutInflater)

    override fun loadData() = with(binding as InputRowBinding2) {
        contentRow.run {
            titleText.text = getString(R.string.wifi)
            button.text = getString(R.string.save)
            imageView.setOnClickListener(this@WifiPasswordFragment)
            button.setOnClickListener(this@WifiPasswordFragment)
            button.isClickable = true
            button.isSelected = true
        }
        iconImage.setOnClickListener(this@WifiPasswordFragment)
        // The bind code is observed with the view as owner, so updates stop when the view is
        // destroyed and a recreated view adds no second observer.
        getViewModel().bindCode.observe(viewLifecycleOwner, WifiPasswordObserver(this@WifiPasswordFragment))
    }

    fun getViewModel(): WifiBindViewModel {
        return viewModelLazy.value
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_action -> {
                // This flag is cleared by onMessageEvent on a disconnect, so once the link drops
                // every later save stops here.
                if (!getViewModel().bluetoothConnected) {
                    ToastUtils.show("蓝牙已断开连接,请重新开始建立连接.")
                    return
                }

                // Surrounding whitespace is dropped, so " abc " is stored as "abc".
                wifi.password = (binding as InputRowBinding2).edtTxtPassword.text.trim().toString()

                // An empty deviceId takes the isBind path in the view model; a device that already
                // has an id gets a RESET_WIFI action carrying the updated wifi instead.
                if (device.deviceId.isEmpty()) {
                    getViewModel().isBind.setValue(true)
                } else {
                    eventBus.post(BLEActionEvent(BLEAction.RESET_WIFI, wifi))
                }
                // The dialog stays up until onBLEEvent receives a RESET_WIFI result and dismisses
                // it.
                showForceDialog("配网中...")
            }
            // navigateUp returns false when there is nothing to pop, and then the whole host
            // activity is closed.
            R.id.img_back -> if (!findNavController().navigateUp()) {
                activity?.finish()
            }
            R.id.img_visible -> {
                // A selected icon means the password is currently shown, so the old state picks
                // the opposite transformation; the cursor is then moved back after the last
                // character.
                val selected = (binding as InputRowBinding2).iconImage.isSelected
                (binding as InputRowBinding2).iconImage.isSelected = !selected
                (binding as InputRowBinding2).edtTxtPassword.setTransformationMethod(
                    if (selected) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                )
                (binding as InputRowBinding2).edtTxtPassword.setSelection((binding as InputRowBinding2).edtTxtPassword.length())
            }

            else -> {}
        }
    }

    override fun isDeviceBindStep3(): Boolean {
        return true
    }

    /**
     * Being sticky, a Device posted before this fragment subscribed is still delivered to it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeviceEvent(device: Device) {
        this.device = device
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BLEStateEvent) {
        when (event.state) {
            BLEState.BLUETOOTH_CONNECTION_DISCONNECTED -> {
                getViewModel().bluetoothConnected = false
                ToastUtils.show("蓝牙断开连接,请重新连接.")
            }
            else -> {}
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBLEEvent(data: BLEDataEvent) {
        // Only RESET_WIFI results are handled; every other data type is ignored without closing
        // the dialog.
        if (data.type == BLEDataEventType.RESET_WIFI) {
            dismissDialog()
            // The payload is cast straight to Int. Code 1 runs the success path, while 0, 2 and
            // any other value only show a toast.
            when (data.data as Int) {
                1 -> {
                    device.wifiAccessPointName = wifi.SSID
                    ToastUtils.show("绑定设备成功")
                    eventBus.post(BLEActionEvent(BLEAction.CLOSE))
                    val activity = activity
                    // WifiActivity or BindActivity opens DeviceActivity and finishes; GuidActivity
                    // navigates within its graph; any other host stays where it is.
                    if (activity is WifiActivity || activity is BindActivity) {
                        activity?.startActivity(Intent(requireContext(), DeviceActivity::class.java))
                        activity?.finish()
                    } else if (activity is GuidActivity) {
                        findNavController().navigate(R.id.action_wifi_password_to_guid_user)
                    }
                }
                2 -> {
                    ToastUtils.show("⽹络连接正常，但是⽆法绑定")
                }
                0 -> {
                    ToastUtils.show("网络无法连接,请检查Wifi信息后重试.")
                }
                else -> ToastUtils.show("未知异常")
            }
        }
    }

    /**
     * This overload shares its name with the Device handler; EventBus picks the method by the
     * event's class, so each event reaches only its own handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeviceEvent(wifi: Wifi) {
        this.wifi = wifi
    }
}

/*
 * Acts only on code 1 and opens WifiActivity. Because of the safe call, nothing starts and
 * requireContext is never reached when the fragment has no activity.
 */
package app.device.info

import android.content.Intent
import com.belveza.box.ui.device.fragment.DeviceInfoFragment
import com.belveza.box.ui.wifi.WifiActivity

class WifiSettingsAction(private val fragment: DeviceInfoFragment) : Function2<Int, Any?, Unit> {

    override fun invoke(code: Int, data: Any?) {
        if (code == 1) {
            fragment.activity?.startActivity(Intent(fragment.requireContext(), WifiActivity::class.java))
        }
    }
}

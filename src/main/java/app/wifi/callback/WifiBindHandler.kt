/*
 * Handles picking a Wifi entry. If the view model reports Bluetooth disconnected, it shows a toast
 * and stops. Otherwise it posts the item as a sticky EventBus event and navigates to the password
 * screen.
 */
package app.wifi.callback

import androidx.navigation.fragment.NavHostFragment
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.bean.Wifi
import com.belveza.box.ui.wifi.fragment.WifiFragment

internal class WifiBindHandler(
    private val fragment: WifiFragment
) : (Int, Any) -> Unit {

    override fun invoke(position: Int, data: Any) {
        if (!fragment.viewModel.bluetoothConnected) {
            ToastUtils.show("\u84dd\u7259\u5df2\u65ad\u5f00\u8fde\u63a5,\u8bf7\u91cd\u65b0\u5f00\u59cb\u5efa\u7acb\u8fde\u63a5.")
            return
        }
        // Posting it sticky lets a subscriber that registers after the navigation still receive
        // the selected Wifi.
        fragment.eventBus.postSticky(data as Wifi)
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.action_wifi_to_wifi_password, null)
    }
}

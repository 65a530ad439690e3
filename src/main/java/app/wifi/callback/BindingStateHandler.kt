/*
 * When data is true, shows a non-cancellable dialog on the WiFi fragment and sets the view model's
 * isBind to true; when it is false, nothing happens.
 */
package app.wifi.callback

import com.belveza.box.ui.wifi.fragment.WifiFragment

internal class BindingStateHandler(
    private val fragment: WifiFragment
) : (Int, Any) -> Unit {

    override fun invoke(position: Int, data: Any) {
        if (data as Boolean) {
            fragment.showForceDialog("\u7ed1\u5b9a\u4e2d...")
            fragment.viewModel.isBind.value = true
        }
    }
}

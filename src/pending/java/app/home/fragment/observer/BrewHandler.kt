/*
 * Sends a brew command for the tea at the fragment's lastCommand index and shows a loading
 * message. Both arguments are ignored, so lastCommand must already hold a valid index, as
 * TeaSelectHandler sets it.
 */
package app.home.fragment.observer

import com.belveza.box.bean.DeviceControl
import com.belveza.box.ui.home.fragment.WaterFragment

class BrewHandler(private val fragment: WaterFragment) : Function2<Int, Any?, Unit> {
    override fun invoke(p1: Int, p2: Any?) {
        fragment.viewModel.sendControl(
            DeviceControl.BrewAction(
                fragment.viewModel.teaList[fragment.lastCommand].tea
            )
        )
        fragment.showLoading("指令发送中...")
    }
}

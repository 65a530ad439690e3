/*
 * Turns the device off on a nonzero toggle state, picking the off command from the current mode
 * and showing a progress dialog.
 */
package app.ui.wuyou.action

import com.belveza.box.bean.DeviceControl
import com.belveza.box.ui.wuyou.WuYouFragment

internal class HeatToggleHandler(
    private val fragment: WuYouFragment
) : (Int, Any?) -> Unit {

    override fun invoke(state: Int, param: Any?) {
        if (state != 0) {
            fragment.apply {
                // Modes 1 to 4 are stopped through HeatAction and mode 5 through KeepWarmAction;
                // any other mode, including the initial -1, sends nothing and shows no dialog.
                when (viewModel.modeState.value) {
                    1,
                    2,
                    3,
                    4,
                    -> {
                        //关闭
                        viewModel.sendActions(DeviceControl.HeatAction(false))
                        showDialog("指令发送中...")
                    }

                    5 -> {
                        viewModel.sendActions(DeviceControl.KeepWarmAction(false))
                        showDialog("指令发送中...")
                    }
                }
            }
        }
    }
}

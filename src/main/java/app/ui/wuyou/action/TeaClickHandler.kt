/*
 * Handles taps in the tea list: a Tea opens its detail page unless the device is busy, and any
 * other item sends a heat-off command.
 */
package app.ui.wuyou.action

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.tea.adapter.TeaAdapter
import com.belveza.box.R
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.Tea
import com.belveza.box.ui.wuyou.WuYouFragment
import app.util3.ToastUtils
internal class TeaClickHandler(
    private val navigator: TeaAdapter,
    private val fragment: WuYouFragment
) : (Int, Any?) -> Unit {

    override fun invoke(position: Int, item: Any?) {
        // This guard also blocks the heat-off branch until the fragment reports it is initialized.
        if (!fragment.isInitialized) {
            ToastUtils.show("当前用户未绑定设备")
            return
        }
        when (item) {
            is Tea -> {
                val modeValue = fragment.viewModel.modeState.value
                // Modes 1 and 5 block navigation with a message; every other mode, including the
                // initial -1, navigates.
                when (modeValue) {
                    1 -> ToastUtils.show("当前设备正在烧水，请关闭后重试！")
                    5 -> ToastUtils.show("当前设备正在保温，请关闭后重试！")
                    else -> NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_wu_you_to_tea_info,
                        Bundle().apply {
                            // The detail destination receives the tea's code under the key tea_id.
                            putString("tea_id", item.code)
                        }
                    )
                }
            }
            else -> fragment.apply {
                viewModel.sendActions(DeviceControl.HeatAction(false))
                showDialog("指令发送中...")
            }
        }
    }
}

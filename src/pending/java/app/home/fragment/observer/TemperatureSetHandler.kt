/*
 * Handles the temperature chosen in the keep-warm popup for WaterFragment. Action 1 carries the
 * temperature as an Int, and the fragment's pendingAction decides its use: 0 starts keep-warm, 1
 * starts heating, and any other value just closes the dialog. Each sent command closes the dialog
 * and shows a loading message.
 */
package app.home.fragment.observer

import app.ui.dialog.KeepWarmPopup
import app.util3.ToastUtils
import com.belveza.box.bean.DeviceControl
import com.belveza.box.ui.home.fragment.WaterFragment

/**
 * [WaterFragment] Dialog, select temperature handler
 */
class TemperatureSetHandler(private val fragment: WaterFragment, private val dialog: KeepWarmPopup) :
    Function2<Int, Any?, Unit> {
    override fun invoke(p1: Int, p2: Any?) {
        // Only p1 == 1 carries a temperature in p2
        if (p1 == 1) {
            // A non-Int second argument throws ClassCastException here.
            p2 as Int
            // A value of 0 or below is rejected; the toast is shown unless pendingAction is 0,
            // where nothing happens.
            when {
                // temperature must be > 0
                p2 < 1 -> if (fragment.pendingAction != 0) ToastUtils.show("请先设置加热温度!!!")
                else -> when (fragment.pendingAction) {
                    0 -> {
                        // Keep-warm on and the holding temperature go out together as one control.
                        fragment.keepWarmTemp = p2

                        fragment.viewModel.sendControl(
                            DeviceControl.KeepWarmAction(true),
                            DeviceControl.SetHoldingTemperatureAction(p2)
                        )

                        dialog.dismiss()
                        fragment.showLoading("指令发送中...")
                    }

                    1 -> {
                        fragment.heatTemp = p2

                        when {
                            // toInt truncates, e.g. ratio 80.6 gives 80: a target of 75 only shows
                            // a toast and leaves the dialog open, while 80 or more sends heat on
                            // with that temperature.
                            p2 < fragment.ratio.toInt() -> ToastUtils.show("当前温度已达到设定温度!!!")

                            else -> {
                                fragment.viewModel.sendControl(
                                    DeviceControl.HeatAction(true),
                                    DeviceControl.SetHeatingTemperatureAction(p2)
                                )

                                dialog.dismiss()
                                fragment.showLoading("指令发送中...")
                            }
                        }
                    }

                    else -> {
                        // Any other pendingAction, such as 2 from TeaSelectHandler, sends nothing
                        // yet still closes the dialog and shows loading.
                        dialog.dismiss()
                        fragment.showLoading("指令发送中...")
                    }
                }
            }
        }
    }
}

/*
 * Reacts to a tea tap on WaterFragment. Without a bound or online device it only shows a toast.
 * Otherwise it sets pendingAction to 2. For a Tea it then either refuses while heating or
 * keep-warm is selected, or stores the position and shows the brew dialog. Any other argument
 * turns heating off.
 */
package app.home.fragment.observer

import app.databinding.FragmentWaterBinding
import app.tea.adapter.ShowTeaAdapter
import app.ui.dialog.MakeTeaDialog
import app.util3.ToastUtils
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.Tea
import com.belveza.box.ui.home.fragment.WaterFragment

/**
 * Handles a tea selection on [WaterFragment]: asks to brew the selected tea, or turns heating off.
 */
class TeaSelectHandler(private val callback: ShowTeaAdapter, private val fragment: WaterFragment) :
    Function2<Int, Any?, Unit> {
    override fun invoke(p1: Int, p2: Any?) {
        when {
            !fragment.hasBoundDevice -> ToastUtils.show("当前用户未绑定设备")
            !fragment.deviceOnline -> ToastUtils.show("当前用户主设备已离线")
            else -> {
                // Set before the type check, so pendingAction is 2 even when a busy-device toast
                // follows.
                fragment.pendingAction = 2
                if (p2 is Tea) {
                    val binding: FragmentWaterBinding = fragment.binding as FragmentWaterBinding
                    when {
                        binding.viewHeat.isSelected -> ToastUtils.show("当前设备正在烧水，请关闭后重试！")
                        binding.viewKeepWarm.isSelected -> ToastUtils.show("当前设备正在保温，请关闭后重试！")
                        else -> {
                            // BrewHandler reads this index back from teaList to pick the tea to
                            // brew.
                            fragment.lastCommand = p1
                            (fragment.tipDialogLazy.value as MakeTeaDialog).setMakeText(p2.tea, p2.tea)
                            (fragment.tipDialogLazy.value as MakeTeaDialog).show()
                        }
                    }
                } else {
                    // -1 marks that no tea is chosen while heating is switched off.
                    fragment.lastCommand = -1
                    fragment.viewModel.sendControl(DeviceControl.HeatAction(false))
                    fragment.showLoading("指令发送中...")
                }
            }
        }
    }
}

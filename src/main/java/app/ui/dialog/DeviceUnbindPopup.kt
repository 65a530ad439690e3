/*
 * Fixed-size dialog whose only wired control is the agree text, which gets a
 * DialogNegativeListener built with this dialog; the class itself has no click handling and
 * dispatches no result.
 */
package app.ui.dialog

import android.app.Activity

import com.belveza.box.R

import app.databinding.DualTextBinding

/**
 * 解绑设备
 */
class DeviceUnbindPopup(activity: Activity) :
    BaseDialog<DualTextBinding>(activity) {

    override fun bindListeners() {
        binding.tvAgree.setOnClickListener(DialogNegativeListener(this))
    }

    override fun inflateBinding(): DualTextBinding = DualTextBinding.inflate(layoutInflater)

    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_266dp)

    override val height: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_146dp)

}

package app.ui.dialog

import android.app.Activity

import com.belveza.box.R

import app.databinding.DialogDeviceUnbindBinding

/**
 * 解绑设备
 */
class DeviceUnbindPopup(activity: Activity) :
    BaseDialog<DialogDeviceUnbindBinding>(activity) {

    /**
     * The agree text is the only handler and is wired through DialogNegativeListener with this
     * dialog as its argument.
     */
    override fun bindListeners() {
        binding.tvAgree.setOnClickListener(DialogNegativeListener(this))
    }

    override fun inflateBinding(): DialogDeviceUnbindBinding = DialogDeviceUnbindBinding.inflate(layoutInflater)

    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_146dp)

    override val height: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_266dp)

}

/*
 * Dialog offering a device update at a fixed size. The confirm button reports code 1 with an
 * empty-string payload, the cancel button reports nothing, and both close the dialog.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View

import com.belveza.box.R

import app.databinding.DialogDeviceUpdateTipsBinding

/**
 * 设备升级弹出框
 */
class DeviceUpdatePopup(activity: Activity) :
    BaseDialog<DialogDeviceUpdateTipsBinding>(activity), View.OnClickListener {

    override fun bindListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

    }

    override fun inflateBinding(): DialogDeviceUpdateTipsBinding =
        DialogDeviceUpdateTipsBinding.inflate(layoutInflater)

    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_266dp)

    override val height: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_144dp)

    /**
     * Cancel has no branch in the when, so it falls through to dismiss without dispatching
     * anything.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_confirm -> {
                dispatchResult(1, "")
            }
        }
        dismiss()
    }
}

/*
 * Popup asking for a second confirmation before deleting: confirm reports code 1 and cancel
 * reports code 0, each with the same value as payload. Either tap then closes the popup, and its
 * size comes from two dimension resources.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View

import com.belveza.box.R

import app.databinding.PopDeleteTipsBinding

/**
 * 删除二次确认
 */
class DeleteTipsPopup(activity: Activity) :
    BasePopup<PopDeleteTipsBinding>(activity), View.OnClickListener {


    override fun bindListeners() {
        binding.btnConfirm.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)

    }

    override fun inflateBinding(): PopDeleteTipsBinding = PopDeleteTipsBinding.inflate(layoutInflater)

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_316dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_91dp)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_confirm -> {
                dispatchResult(1, 1)
            }
            R.id.btn_cancel -> {
                dispatchResult(0, 0)
            }
        }
        // Runs after dispatchResult for both buttons, so the result is sent before the popup
        // closes.
        dismiss()
    }
}

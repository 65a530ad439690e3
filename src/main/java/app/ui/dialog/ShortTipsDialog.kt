/*
 * Shows a small confirmation dialog with a message and two buttons, and reports the answer through
 * dispatchResult before closing. Callers fill in the message, the confirm label and a button color
 * with the setters. A click then sends code 1 with true for confirm or code 0 with false for
 * cancel.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import app.databinding.ButtonPairTextBinding
import com.belveza.box.R

class ShortTipsDialog(activity: Activity) : BaseDialog<ButtonPairTextBinding>(activity), View.OnClickListener {
    override fun bindListeners() {
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
    }

    override fun inflateBinding(): ButtonPairTextBinding {
        return ButtonPairTextBinding.inflate(layoutInflater)
    }

    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_266dp)

    /**
     * Height follows the content, so longer message text makes the dialog taller while its width
     * stays fixed.
     */
    override val height: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Only primaryButton's text color changes; this class never sets that button's text.
     */
    fun setCancelTextColor(color: Int) {
        binding.primaryButton.setTextColor(color)
    }

    fun setConfirmText(confirm: String) {
        binding.secondaryButton.text = confirm
    }

    fun setContentText(content: String) {
        binding.titleText.text = content
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                dispatchResult(0, false)
            }

            R.id.btn_confirm -> {
                dispatchResult(1, true)
            }
        }
        // Runs after any click handled here, whether or not dispatchResult was called.
        dismiss()
    }
}

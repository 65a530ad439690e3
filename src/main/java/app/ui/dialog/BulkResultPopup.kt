/*
 * Fixed-size dialog with a single delete button; tapping it reports code 0 with true through
 * dispatchResult, and every tap handled by onClick closes the dialog.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View

import com.belveza.box.R

import app.databinding.ButtonBarBinding

/**
 * 批量结果弹框
 *
 */
class BulkResultPopup(activity: Activity) :
    BaseDialog<ButtonBarBinding>(activity), View.OnClickListener {

    override fun bindListeners() {
        binding.btnDelete.setOnClickListener(this)
    }

    override fun inflateBinding(): ButtonBarBinding = ButtonBarBinding.inflate(layoutInflater)

    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_266dp)

    override val height: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_157dp)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_delete -> {
                dispatchResult(0, true)
            }
        }
        // Placed outside the when so the dialog closes after the result has been dispatched.
        dismiss()
    }


}

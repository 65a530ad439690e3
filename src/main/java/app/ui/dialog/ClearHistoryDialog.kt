/*
 * Two-button confirm dialog. Either button reports a result and closes the dialog, and confirm
 * first runs the optional positive action.
 */
package app.ui.dialog

import android.app.Activity
import android.view.View
import android.view.WindowManager
import app.databinding.DialogClearHistoryBinding
import com.belveza.box.R

/**
 * Asks before a history is cleared (the question goes into tvContent). Confirm reports code 1 with true, cancel
 * code 0 with false, to the listener of setOnConfirmListener; confirm also runs the action of setPositiveAction.
 */
class ClearHistoryDialog(activity: Activity) : BaseDialog<DialogClearHistoryBinding>(activity), View.OnClickListener {

    private var positiveAction: (() -> Unit)? = null

    override fun inflateBinding(): DialogClearHistoryBinding = DialogClearHistoryBinding.inflate(layoutInflater)

    /**
     * getDimensionPixelOffset truncates to whole pixels; at density 2.0, for example, 266dp gives
     * 532.
     */
    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_266dp)

    override val height: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun bindListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    fun setPositiveAction(action: () -> Unit) {
        positiveAction = action
    }

    /**
     * Any view other than btn_confirm counts as cancel, and bindListeners wires only the two
     * buttons.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_confirm) {
            // The action runs before the listener hears code 1, and dismiss comes last on both
            // paths.
            positiveAction?.invoke()
            dispatchResult(1, true)
        } else {
            dispatchResult(0, false)
        }
        dismiss()
    }
}

/*
 * Square loading dialog over the dialog_loading layout, with width and height both resolved from
 * dimen_150dp, so the box stays square at any density; setMessage swaps the caption text beneath
 * the spinner.
 */
package app.ui.dialog

import android.app.Activity
import android.graphics.PorterDuff
import app.databinding.ProgressTextBinding
import com.belveza.box.R

/**
 * 进度加载Dialog
 */
class LoadingDialog(activity: Activity) : BaseDialog<ProgressTextBinding>(activity) {

    /**
     * The dialog_loading layout is bound through ProgressTextBinding, the binding that
     * bindListeners reads.
     */
    override fun inflateBinding(): ProgressTextBinding {
        val binding = ProgressTextBinding.bind(layoutInflater.inflate(R.layout.dialog_loading, null))
        return binding
    }

    override val width: Int get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_150dp)

    override val height: Int get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_150dp)

    override fun bindListeners() {
        // Only the indeterminate spinner drawable is tinted; SRC_ATOP keeps the drawable's shape
        // and alpha and paints color_1963E7 over it.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            context.resources.getColor(R.color.color_1963E7), PorterDuff.Mode.SRC_ATOP)
    }

    fun setMessage(message: String) {
        binding.messageText.text = message
    }
}

package app.ui.dialog

import android.app.Activity
import android.graphics.PorterDuff
import app.databinding.ProgressTextBinding
import androidx.viewbinding.ViewBinding
import com.belveza.box.R

/**
 * 进度加载Dialog
 */
class LoadingDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * The dialog_loading layout is bound through ProgressTextBinding, so initView can cast binding
     * to that type.
     */
    override fun createBinding(): ViewBinding {
        val binding = ProgressTextBinding.bind(layoutInflater.inflate(R.layout.dialog_loading, null))
        return binding
    }

    override fun getDialogWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_150dp)

    override fun getDialogHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_150dp)

    /**
     * SRC_ATOP tints only the spinner's opaque pixels, so the drawable keeps its shape and takes
     * on the one colour.
     */
    override fun initView() {
        (binding as ProgressTextBinding).progressBar.indeterminateDrawable.setColorFilter(
            context.resources.getColor(R.color.color_1963E7), PorterDuff.Mode.SRC_ATOP)
    }
}

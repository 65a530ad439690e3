package app.ui.dialog

import android.app.Activity
import app.databinding.TextQuadBinding
import androidx.viewbinding.ViewBinding
import com.belveza.box.R

class MakeTeaDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * initView casts binding to TextQuadBinding, so this must return that type or initView throws
     * ClassCastException.
     */
    override fun createBinding(): ViewBinding {
        val binding = TextQuadBinding.bind(layoutInflater.inflate(R.layout.dialog_make_tea, null))
        return binding
    }

    override fun getDialogWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_197dp)

    override fun getDialogHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_225dp)

    /**
     * viewClose gets the dismiss listener and tvAgree the positive listener, each given this
     * dialog.
     */
    override fun initView() {
        (binding as TextQuadBinding).viewClose.setOnClickListener(DialogDismissListener(this))
        (binding as TextQuadBinding).tvAgree.setOnClickListener(DialogPositiveListener(this))
    }


}

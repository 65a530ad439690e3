package app.ui.dialog

import android.app.Activity
import app.databinding.TextQuadBinding
import com.belveza.box.R

class MakeTeaDialog(activity: Activity) : BaseDialog<TextQuadBinding>(activity) {

    /**
     * Binds the dialog_make_tea layout as TextQuadBinding, the binding that bindListeners
     * reads.
     */
    override fun inflateBinding(): TextQuadBinding {
        val binding = TextQuadBinding.bind(layoutInflater.inflate(R.layout.dialog_make_tea, null))
        return binding
    }

    override val width: Int get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_225dp)

    override val height: Int get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_197dp)

    /**
     * viewClose gets the dismiss listener and tvAgree the positive listener, each given this
     * dialog.
     */
    override fun bindListeners() {
        binding.viewClose.setOnClickListener(DialogDismissListener(this))
        binding.tvAgree.setOnClickListener(DialogPositiveListener(this))
    }

    /**
     * Fills the question with the tea to brew: [first] and [second] go into make_tea_content's two
     * places (the water screen passes the tea's name for both).
     */
    fun setMakeText(first: String, second: String) {
        binding.subtitleText.text = context.getString(R.string.make_tea_content, first, second)
    }


}

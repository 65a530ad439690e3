/*
 * Dialog for entering a description, sized to a fixed width from a dimension resource and a
 * wrapped height. Its delete image is wired to a DialogCancelListener built with this dialog, and
 * the class itself dispatches no result.
 */
package app.ui.dialog

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout

import com.belveza.box.R

import app.databinding.DialogInputDescriptionBinding

/**
 * 输入描述弹框
 *
 */
class InputDescriptionPopup(activity: Activity) :
    BaseDialog<DialogInputDescriptionBinding>(activity) {

    override val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.dimen_306dp)
    /**
     * Height wraps the content while the width is fixed from a dimension resource.
     */
    override val height: Int
        get() = ConstraintLayout.LayoutParams.WRAP_CONTENT

    override fun bindListeners() {
        binding.imgDelete.setOnClickListener(DialogCancelListener(this))
    }

    override fun inflateBinding(): DialogInputDescriptionBinding =
        DialogInputDescriptionBinding.inflate(layoutInflater)
}

/*
 * Shows the screen after feedback is submitted. It sets the title, and sends both the back image
 * and the action button to one click handler, which finishes the host activity.
 */
package com.belveza.box.ui.feedback.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ButtonImageCardBinding
import app.ui.base.BaseFragment
import com.belveza.box.R

/**
 * 功能：意见反馈，提交成功
 */
class FeedbackDoneFragment : BaseFragment<ButtonImageCardBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ButtonImageCardBinding {
        return ButtonImageCardBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.contentInclude.titleText.text = resources.getString(R.string.user_feedback)
        binding.contentInclude.backImage.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // Only these two ids end the screen; clicks with any other id, or a null view, fall
            // through and do nothing.
            R.id.img_back, R.id.btn_done -> {
                activity?.finish()
            }
        }
    }
}

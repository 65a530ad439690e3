/*
 * Shows a six-character code entry for the phone number passed in navigation args. A single edit
 * field mirrors its characters into six TextViews, and once six are typed it shows a dialog and
 * pushes the code into VerificationViewModel.code. Observers attached in loadData react to the
 * view model's phoneNum, sendCodeResult, healthyTargetStatus and verifyResult. Setting phoneNum
 * from the args, or setting it again to its own value on the renew click, notifies
 * CountdownObserver. The countdown timer is cancelled when the view is destroyed.
 */
package com.belveza.box.ui.login.fragment.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.VerificationCodeBinding
import app.ui.base.BaseFragment
import app.login.verification.CodeCountDownTimer
import app.login.verification.CodeFocusListener
import app.login.verification.CountdownObserver
import app.login.verification.LoginResultObserver
import app.login.verification.LoginSuccessObserver
import app.login.verification.SendCodeObserver
import app.login.verification.VerificationCodeFragmentArgs
import app.login.verification.VerificationViewModel
import com.belveza.box.R

/**
 * 验证码页面
 */
class VerificationCodeFragment : BaseFragment<VerificationCodeBinding>(), View.OnClickListener {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Box i shows the character at index i of the edit field.
     */
    private val codeViews: List<TextView> by lazy {
        listOf<TextView>(
            binding.codeView1,
            binding.codeView2,
            binding.codeView3,
            binding.codeView4,
            binding.codeView5,
            binding.codeView6
        )
    }

    /**
     * Built on first access, with a span of 60000 ms.
     */
    val countDownTimer by lazy {
        // 倒计时
        CodeCountDownTimer(this, 60000L)
    }

    val viewModel by lazy { VerificationViewModel() }

    /**
     * Holds the navigation arguments; only phoneNum is read here.
     */
    private val viewModelDelegate by navArgs<VerificationCodeFragmentArgs>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VerificationCodeBinding {
        return VerificationCodeBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.titleBar.backImage.setOnClickListener(this)
        binding.sendButton.setOnClickListener(this)
        binding.titleBar.titleText.text = resources.getString(R.string.verification_code)
        binding.edtTxtContainer.onFocusChangeListener = CodeFocusListener(this)
        binding.edtTxtContainer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // A space shows the error and returns before the boxes are refreshed, so they keep
                // the previous characters.
                if (text.contains(" ")) {
                    binding.errorInfo.text = getString(R.string.please_input_right_code)
                    return
                }
                // Every box is blanked first so that deletions also empty the trailing boxes. For
                // example, going from 4 to 3 characters clears the fourth box.
                codeViews.forEach {
                    it.text = ""
                }
                s?.forEachIndexed { index, c ->
                    codeViews[index].text = c.toString()
                }
                // Exactly six characters submit the code and leave errorInfo as it is; any other
                // length clears the error.
                if (s?.length == 6) {
                    showDialog()
                    viewModel.code.value = s.toString()
                } else {
                    binding.errorInfo.text = ""
                }
            }
        })
        // The hasObservers checks stop a repeated loadData call from attaching duplicate observers
        // to the same LiveData.
        if (!viewModel.phoneNum.hasObservers()) {
            viewModel.phoneNum.observe(this, CountdownObserver(this))
        }
        if (!viewModel.sendCodeResult.hasObservers()) {
            viewModel.sendCodeResult.observe(this, SendCodeObserver(this))
        }
        if (!viewModel.healthyTargetStatus.hasObservers()) {
            viewModel.healthyTargetStatus.observe(this, LoginResultObserver(this))
        }
        // This is assigned after CountdownObserver is attached, so that observer receives the
        // number.
        viewModel.phoneNum.value = viewModelDelegate.phoneNum
        if (!viewModel.verifyResult.hasObservers()) {
            viewModel.verifyResult.observe(this, LoginSuccessObserver(this))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }

            R.id.view_renew_code -> {
                binding.errorInfo.text = ""
                binding.edtTxtContainer.setText("")
                // Assigning the same value again still notifies the phoneNum observers, so
                // CountdownObserver runs once more.
                viewModel.phoneNum.value = viewModel.phoneNum.value
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before the superclass tears down the view, so the timer stops while the view
        // still exists.
        countDownTimer.cancel()
        super.onDestroyView()
    }

}

/*
 * Edits the user's phone number in two steps. A get-code click checks the number against a
 * pattern, shows a dialog, clears the code field, disables the get-code button, starts a
 * PhoneCodeTimer and stores the number in the view model's phoneNum. A save click checks that the
 * code has six characters and no spaces, then stores it in code. Text watchers gate both buttons
 * by field length, and the view model's sendCodeResult and verifyResult are handled by observers
 * that receive this fragment; the timer is cancelled when the view is destroyed.
 */
package com.belveza.box.ui.mine.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.EditFormBinding
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.mine.userinfo.PhoneCodeTimer
import app.mine.userinfo.PhoneVerifyViewModel
import app.ui.mine.userinfo.SendCodeResultObserver
import app.ui.mine.userinfo.VerifyResultObserver
import app.util3.ToastUtils
import com.belveza.box.R
import java.util.regex.Pattern

class PhoneNumEditFragment : BaseFragment<EditFormBinding>(), View.OnClickListener {

    private val viewModel : Lazy<PhoneVerifyViewModel> = lazy { PhoneVerifyViewModel() }

    /**
     * 60 * 1000 = 60000 is the countdown length handed to PhoneCodeTimer along with this fragment;
     * lazy, so it is created on first start or cancel.
     */
    val countDownTimer : Lazy<PhoneCodeTimer> = lazy { PhoneCodeTimer(this, 60 * 1000) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): EditFormBinding {
        return EditFormBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        val binding = this.binding as EditFormBinding
        binding.actionPanel.imageView.setOnClickListener(this)
        binding.actionPanel.button.setOnClickListener(this)
        binding.buttonPrimary.setOnClickListener(this)

        binding.actionPanel.titleText.text = getString(R.string.phone_num_edit)
        binding.actionPanel.button.text = getString(R.string.save)

        // Shows the session user's current number, or an empty string when there is no user or
        // number.
        binding.textLabel.text = String.format(getString(R.string.cur_phone_num_colon), UserManager.session.getUser()?.phoneNum ?: "")

        // Set after the click listeners, since setOnClickListener would make the views clickable
        // again; both buttons stay inert until the watchers enable them.
        binding.buttonPrimary.isClickable = false
        binding.actionPanel.button.isClickable = false

        binding.edtTxtPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val binding = this@PhoneNumEditFragment.binding as EditFormBinding

                // Only length is checked here: exactly 11 characters enables get-code, so 10 or 12
                // disables it; content is validated on click.
                val lenEnable = (editable?.length ?: 0) == 11
                binding.buttonPrimary.isClickable = lenEnable
                binding.buttonPrimary.isSelected = lenEnable
            }
        })

        binding.edtTxtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val binding = this@PhoneNumEditFragment.binding as EditFormBinding

                val lenEnable = (editable?.length ?: 0) == 6

                // The save button needs both a 6-character code and an 11-character phone field.
                val phoneNumLenEnable = binding.edtTxtPhoneNum.text.length == 11

                val isEnable = lenEnable && phoneNumLenEnable
                binding.actionPanel.button.isClickable = isEnable
                binding.actionPanel.button.isSelected = isEnable
            }
        })

        viewModel.value.sendCodeResult.observe(this, SendCodeResultObserver(this))

        viewModel.value.verifyResult.observe(this, VerifyResultObserver(this))

    }

    /** The countdown writes into this screen's views: it stops with them. */
    override fun onDestroyView() {
        // Accessing value here creates the timer if it was never started.
        countDownTimer.value.cancel()
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_action -> {
                val binding = this.binding as EditFormBinding
                val codeStr = binding.edtTxtCode.text.toString()

                val len = codeStr.length
                // Only length and spaces are checked: "123456" passes, "12 456" fails, and letters
                // such as "abc123" still pass.
                val isContainBlank = codeStr.contains(" ")
                if (len != 6 || isContainBlank) {
                    val tipsStr = getString(R.string.please_input_right_code)
                    ToastUtils.show(tipsStr)                }
                else {
                    showDialog2()
                    viewModel.value.code.value = codeStr
                }
            }

            R.id.btn_get_code -> {
                val binding = this.binding as EditFormBinding
                val phoneStr = binding.edtTxtPhoneNum.text.toString()

                // 11 digits starting with 1 and then 3 to 9: "13812345678" passes, while
                // "12812345678" and "1381234567" fail.
                val compile = Pattern.compile("^(1[3-9])\\d{9}$")
                val isValid = compile.matcher(phoneStr).matches()
                if (!isValid) {
                    val tipsStr = getString(R.string.please_input_right_phone_num)
                    ToastUtils.show(tipsStr)
                }
                else {
                    showDialog2()
                    // Clearing the code fires the code watcher with length 0, which disables the
                    // save button too.
                    binding.edtTxtCode.setText("")
                    binding.buttonPrimary.isSelected = false
                    binding.buttonPrimary.isClickable = false
                    countDownTimer.value.start()

                    viewModel.value.phoneNum.value = phoneStr
                }
            }

            R.id.img_back -> {
                finishScreen()
            }
        }
    }


}

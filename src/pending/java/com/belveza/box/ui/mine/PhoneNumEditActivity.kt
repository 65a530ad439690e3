/*
 * Lets the user change the stored phone number through an SMS code. Two text watchers gate the
 * buttons by input length, and taps on the get-code and save buttons run stricter checks before
 * posting to the view model. Getting a code starts a countdown and sends the number. Saving sends
 * the code. Results come back through the two observers, which receive this activity.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import app.box.core.databinding.ActivityPhoneNumEditBinding
import app.box.core.manager.DeviceManager
import app.ui.base.BaseActivity
import app.box.core.ui.mine.PhoneNumSendCodeObserver
import app.box.core.ui.mine.PhoneNumVerifyObserver
import app.box.core.ui.mine.PhoneNumViewModel
import app.box.core.ui.mine.SmsCountDownTimer
import app.util3.ToastUtils
import com.belveza.box.R
import java.util.regex.Pattern

class PhoneNumEditActivity : BaseActivity() {

    private val viewModel by lazy {
        PhoneNumViewModel()
    }

    /**
     * Created on first use with this activity and 60 * 1000 = 60000 ms.
     */
    private val countDownTimer by lazy {
        SmsCountDownTimer(this, 60 * 1000L)
    }

    override fun initData(savedInstanceState: Bundle?) {
        (binding as ActivityPhoneNumEditBinding).f.text = String.format(
            getString(R.string.cur_phone_num_colon), DeviceManager.userInfo.value?.phoneNum ?: ""
        )

        (binding as ActivityPhoneNumEditBinding).b.isClickable = false
        (binding as ActivityPhoneNumEditBinding).e.b.isClickable = false

        (binding as ActivityPhoneNumEditBinding).d.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked here: exactly 11 characters enables b, so 10 or 12
                // leave it off; the digit pattern is tested on click.
                val isEnable = (s?.length ?: 0) == 11
                (binding as ActivityPhoneNumEditBinding).b.isClickable = isEnable
                (binding as ActivityPhoneNumEditBinding).b.isSelected = isEnable
            }
        })
        (binding as ActivityPhoneNumEditBinding).c.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // e.b needs 6 characters in c and 11 in d at the same moment this watcher runs.
                val isEnable =
                    (s?.length
                        ?: 0) == 6 && (binding as ActivityPhoneNumEditBinding).d.text.length == 11
                (binding as ActivityPhoneNumEditBinding).e.b.isClickable = isEnable
                (binding as ActivityPhoneNumEditBinding).e.b.isSelected = isEnable
            }
        })

        viewModel.sendCodeResult.observe(this, PhoneNumSendCodeObserver(this))
        viewModel.verifyResult.observe(this, PhoneNumVerifyObserver(this))
    }

    override fun initTitle() {
        (binding as ActivityPhoneNumEditBinding).e.d.text = getString(R.string.phone_num_edit)
        (binding as ActivityPhoneNumEditBinding).e.b.text = getString(R.string.save)
    }

    fun onClick(view: View) {
        when (view.id) {
            //返回
            R.id.imgBtn_back -> {
                finish()
            }

            //获取验证码
            R.id.btn_get_code -> {
                val phoneNum = (binding as ActivityPhoneNumEditBinding).d.text.toString()
                // Requires 11 digits, starting with 1 and then 3 to 9; a number whose second digit
                // is 2 fails and shows a toast, so no loading or timer starts.
                if (!Pattern.compile("^(1[3-9])\\d{9}\$").matcher(phoneNum).matches()) {//无效手机号码
                    ToastUtils.show(getString(R.string.please_input_right_phone_num))
                    return
                }
                // Clears any earlier code and disables b before the timer starts, then posts the
                // number to the view model last.
                showLoading()
                (binding as ActivityPhoneNumEditBinding).c.setText("")
                (binding as ActivityPhoneNumEditBinding).b.isSelected = false
                (binding as ActivityPhoneNumEditBinding).b.isClickable = false
                countDownTimer.start()
                viewModel.sendCodeEvent.value = phoneNum
            }

            //保存
            R.id.btn_action -> {
                val verificationCode = (binding as ActivityPhoneNumEditBinding).c.text.toString()
                // Accepts only 6 characters with no space, so "123 56" is rejected; other
                // non-digit characters still pass this check.
                if (verificationCode.length != 6 || verificationCode.contains(" ")) {//无效验证码
                    ToastUtils.show(getString(R.string.please_input_right_code))
                    return
                }
                // Loading is shown before the code is posted for verification.
                showLoading()
                viewModel.verifyCodeEvent.value = verificationCode
            }
        }
    }

    override fun initBinding(savedInstanceState: Bundle?): ViewBinding {
        return ActivityPhoneNumEditBinding.inflate(layoutInflater)
    }

}

/*
 * Edits an alarm name that arrives and leaves through the "NAME" extra. The field starts with the
 * caller's value, or empty when there is none. The title button is clickable and selected only
 * while the field has text. Saving checks the name and sends it back with RESULT_OK.
 */
package com.belveza.box.ui.alarm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ActivityAlarmNameBinding
import app.ui.base.BaseActivity
import app.util3.ToastUtils
import com.belveza.box.R
import java.util.regex.Pattern

class AlarmNameActivity : BaseActivity<ActivityAlarmNameBinding>() {

    override fun initView() {
        binding.includeTitle.titleText.setText(getString(R.string.alarm_name_edit))
        binding.includeTitle.button.setText(getString(R.string.save))
        binding.edtTxtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text gives length 0, which turns the button off.
                val enable = (s?.length ?: 0) > 0
                binding.includeTitle.button.isClickable = enable
                binding.includeTitle.button.isSelected = enable
            }
        })
    }

    override fun createBinding(savedInstanceState: Bundle?) =
        ActivityAlarmNameBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.edtTxtName.setText(intent.getStringExtra("NAME") ?: "")
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.btn_action -> {
                val name = binding.edtTxtName.text.toString()
                // The whole name must be 2 to 8 characters, each a CJK ideograph from U+4E00 to
                // U+9FA5, an ASCII letter or a digit 0-9. For example, "Wake1" passes, "A" is too
                // short and "Wake up" fails on the space.
                if (!Pattern.compile("[\u4e00-\u9fa5a-zA-Z\\d]{2,8}").matcher(name)
                        .matches()
                ) {
                    val errerTip = getString(R.string.name_length_limit_tips)
                    ToastUtils.show(errerTip)
                    return
                }
                // The launching intent is reused as the result, so its other extras also go back
                // to the caller.
                intent.putExtra("NAME", name)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}

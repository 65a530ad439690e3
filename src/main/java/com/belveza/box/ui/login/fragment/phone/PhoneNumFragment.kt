/*
 * Collects a phone number in one edit field and keeps the next button enabled only while the text
 * has no spaces and is at least 11 characters long. When the button is clicked, it checks the
 * number against a stricter digit pattern and then navigates to the verification-code destination
 * with the number in the arguments. A back click pops the navigation stack, or finishes the
 * activity when nothing can be popped.
 */
package com.belveza.box.ui.login.fragment.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.EditRowBinding
import app.ui.base.BaseFragment
import app.login.state.RegisterViewModel
import com.belveza.box.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class PhoneNumFragment : BaseFragment<EditRowBinding>(), View.OnClickListener {

    private val viewModel by lazy { RegisterViewModel() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): EditRowBinding {
        return EditRowBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.listPanel.backImage.setOnClickListener(this)
        binding.buttonPrimary.setOnClickListener(this)
        binding.listPanel.titleText.text = resources.getString(R.string.phone_num)
        // Sets the starting button state from any text already in the field, because the watcher
        // below only runs on later edits.
        binding.buttonPrimary.isEnabled = binding.edtTxtPhone.text.isNotEmpty()
        binding.edtTxtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clears the error label on every edit, so an old message is gone once the text
                // becomes acceptable.
                binding.textLabel.text = ""
                val editable = s.toString()
                if (editable.startsWith("") && !editable.contains(" ")) {
                    // This checks length only. For example, 11 characters enable and select the
                    // button, and 10 disable it; the digit pattern is checked later in onClick.
                    if ((s?.length ?: 0) >= 11) {
                        binding.buttonPrimary.isEnabled = true
                        binding.buttonPrimary.isSelected = true
                    } else {
                        binding.buttonPrimary.isEnabled = false
                        binding.buttonPrimary.isSelected = false
                    }
                } else {
                    // Text with a space shows the error but leaves the button in whatever enabled
                    // state it already had.
                    binding.textLabel.text = getString(R.string.please_input_right_phone_num)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                // popBackStack returns false when there is no entry to pop, so the hosting
                // activity is closed instead.
                if (!findNavController().popBackStack()) {
                    activity?.finish()
                }
            }

            R.id.btn_next -> {
                val phoneNumEdt = binding.edtTxtPhone.text.toString()
                // Requires exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine
                // more. For example, 13812345678 matches, and 12812345678 fails on its second
                // digit.
                val p = Pattern.compile("^1[3-9]\\d{9}$")
                val m: Matcher = p.matcher(phoneNumEdt)
                if (!m.matches()) {
                    binding.textLabel.text = getString(R.string.please_input_right_phone_num)
                    return
                }
                // Navigation happens only for a number that passed the pattern, which goes to the
                // destination under the "phone_num" key.
                findNavController()
                    .navigate(
                        R.id.action_phone_num_to_verification_code,
                        Bundle().apply { putString("phone_num", phoneNumEdt) }
                    )
            }
        }
    }

}

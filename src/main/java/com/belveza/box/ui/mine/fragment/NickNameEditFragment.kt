/*
 * Lets the user edit a nickname. A text watcher keeps the save button clickable and selected only
 * while the field holds text. A save click checks the text against a 2 to 8 character pattern
 * before storing it in the view model's nickName. The view model's result LiveData is handled by a
 * NickNameResultObserver that is given this fragment.
 */
package com.belveza.box.ui.mine.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.databinding.ShortInputRowBinding
import app.ui.base.BaseFragment
import app.ui.mine.userinfo.NickNameResultObserver
import app.mine.userinfo.NickNameViewModel
import app.util3.ToastUtils
import com.belveza.box.R
import java.util.regex.Pattern

class NickNameEditFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    /**
     * Constructed directly on first use, so each fragment instance gets its own view model.
     */
    private val viewModel : Lazy<NickNameViewModel> = lazy { NickNameViewModel() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return ShortInputRowBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        val binding = this.binding as ShortInputRowBinding
        // Listeners are set before the watcher runs, and setOnClickListener makes a view
        // clickable, so the button starts clickable until the text first changes.
        binding.actionPanel.imageView.setOnClickListener(this)
        binding.actionPanel.button.setOnClickListener(this)

        binding.actionPanel.titleText.text = getString(R.string.nickname_edit)
        binding.actionPanel.button.text = getString(R.string.save)

        binding.edtTxtNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val binding = this@NickNameEditFragment.binding as ShortInputRowBinding
                // A null Editable counts as empty, so the button is disabled.
                val isEnable = editable?.isNotEmpty() ?: false
                binding.actionPanel.button.isClickable = isEnable
                binding.actionPanel.button.isSelected = isEnable
            }
        })

        viewModel.value.result.observe(this, NickNameResultObserver(this))
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_action -> {
                val binding = this.binding as ShortInputRowBinding
                val nickNameStr = binding.edtTxtNickname.text.toString()

                // matches() needs the whole string to fit: 2 to 8 characters, each an ideograph in
                // U+4E00 to U+9FA5, an ASCII letter or a digit. "ab12" passes, while "a" or "ab_c"
                // fail.
                val usernamePattern = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z\\d]{2,8}")
                val usernameMatcher = usernamePattern.matcher(nickNameStr)

                if (!usernameMatcher.matches()) {
                    val tipsStr = getString(R.string.user_name_length_limit_tips)
                    ToastUtils.show(tipsStr)
                } else {
                    // Only a matching name reaches the view model; a failing one just shows the
                    // tip toast.
                    viewModel.value.nickName.value = nickNameStr
                }
            }

            R.id.img_back -> {
                finishScreen()
            }
        }
    }

}

/*
 * Lets the user edit their nickname. A text watcher enables the save action only while the field
 * is non-empty. Tapping save validates the text before handing it to the view model, and the view
 * model's save result is observed so the screen can react to the outcome.
 */
package com.belveza.box.ui.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.ui.base.BaseActivity
import app.core.common.ui.mine.NickNameObserver
import app.mine.userinfo.NickNameViewModel
import app.core.common.databinding.ActivityNickNameEditBinding
import app.core.common.util.showToast

import com.belveza.box.R

import java.util.regex.Pattern

class NickNameEditActivity : BaseActivity<ActivityNickNameEditBinding>() {
    private val viewModel: NickNameViewModel by lazy { NickNameViewModel() }

    override fun createBinding(savedInstanceState: Bundle?): ActivityNickNameEditBinding {
        return ActivityNickNameEditBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding().edtTxtNickname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // A null Editable counts as length 0, which keeps the save button unclickable and
                // unselected.
                val len = s?.length ?: 0
                binding().includeTitle.btnAction.isClickable = len > 0
                binding().includeTitle.btnAction.isSelected = len > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        viewModel.saveResult.observe(this, NickNameObserver(this))

    }

    override fun initData() {
        binding().includeTitle.tvTitle.text = getString(R.string.nickname_edit)
        binding().includeTitle.btnAction.text = getString(R.string.save)
    }

    fun onClick(v : View){
        when(v.id){
            R.id.imgBtn_back->{
                finish()
            }
            // The watcher only blocks clicks on an empty field, so whitespace or other
            // non-matching text still reaches this branch and is checked below.
            R.id.btn_action->{
                val nickname = binding().edtTxtNickname.text.toString()
                //2到8个汉字
                val pattern = "[\u4E00-\u9FA5]{2,8}"
                val p = Pattern.compile(pattern);
                // matches() must cover the whole string, so two to eight such characters pass. One
                // character, nine characters, or any mix with Latin letters, digits or spaces
                // fails and shows the length-limit toast.
                val isNickName = p.matcher(nickname).matches()
                if (isNickName) {
                    viewModel.nicknameSubmit.l(nickname)
                }else{
                    getString(R.string.user_name_length_limit_tips).showToast()
                }
            }
        }
    }

}

/*
 * Shows the login guide, where the user must tick an agreement box before going on to phone number
 * entry. loadData sets listeners on the button and the checkbox, then turns the first and last
 * bracketed titles in the tips string into links that open AgreementActivity with Type 1 or 2.
 * onClick toggles the check state for the checkbox. For the login button, it navigates only when
 * the box is checked and otherwise shows a toast.
 */
package com.belveza.box.ui.login.fragment.guide

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.databinding.CheckedItemBinding
import app.ui.base.BaseFragment
import app.login.model.LoginViewModel
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.ui.settings.AgreementActivity

/**
 * 登录引导页面
 *
 *
 */
class LoginGuideFragment : BaseFragment<CheckedItemBinding>(), View.OnClickListener {

    private val guideViewModel by lazy { LoginViewModel() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CheckedItemBinding {
        return CheckedItemBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.button.setOnClickListener(this)
        binding.checkedTextView.setOnClickListener(this)

        val content = resources.getString(R.string.login_agreement_tips)
        val text = SpannableString(content)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    val intent = Intent(it, AgreementActivity::class.java)
                    //传入Type
                    intent.putExtra("Type", 1)
                    it.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_1963E7)
                ds.isUnderlineText = false
            }
        }
        // The first 《 and the first 》 bound the first link, and the span end later gets +1 so the
        // closing 》 is included.
        var start1 = -1
        for (i in content.indices) {
            if (content[i] == '《') {
                start1 = i
                break
            }
        }
        var end1 = -1
        for (i in content.indices) {
            if (content[i] == '》') {
                end1 = i
                break
            }
        }
        text.setSpan(clickableSpan1, start1, end1 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    val intent = Intent(it, AgreementActivity::class.java)
                    // Type 2 marks the second document, where the first link uses Type 1.
                    intent.putExtra("Type", 2)
                    it.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_1963E7)
                ds.isUnderlineText = false
            }
        }
        var start2 = -1
        // Reverse scans find the last bracket pair. If the string holds a single pair, both links
        // span the same title.
        for (i in content.indices.reversed()) {
            if (content[i] == '《') {
                start2 = i
                break
            }
        }
        var end2 = -1
        for (i in content.indices.reversed()) {
            if (content[i] == '》') {
                end2 = i
                break
            }
        }
        // For 请阅读《A》和《B》 the two spans cover indices 3 to 5 and 7 to 9. Both brackets must exist,
        // because setSpan fails on an index of -1.
        text.setSpan(clickableSpan2, start2, end2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Set SpannableString to TextView
        binding.textView.text = text
        // Needed so that taps on the spans reach their onClick handlers.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        // Now the specific text will be clickable
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                // The checked state, flipped by the checkbox branch below, decides whether
                // navigation happens.
                if (binding.checkedTextView.isChecked) {
                    val findNavController = NavHostFragment.findNavController(this)
                    findNavController.navigate(R.id.action_login_guide_to_phone_num, null)
                } else {
                    ToastUtils.show("请先阅读并同意《服务协议》和《隐私条款》")
                }
            }

            // Each tap flips the check state that the login branch reads.
            R.id.checkbox_agreement -> {
                binding.checkedTextView.toggle()
            }
        }
    }


}

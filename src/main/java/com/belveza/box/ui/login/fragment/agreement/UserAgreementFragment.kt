/*
 * Shows the user agreement text with two tappable document titles and agree and disagree buttons.
 * loadData sets the click listener on both buttons, then builds a SpannableString whose first and
 * last bracketed titles open AgreementActivity with Type 1 or 2. Agreeing moves to the login guide
 * through the navigation graph. Disagreeing shows an exit dialog that is built lazily and whose
 * confirm action is handled by ExitCallback.
 */
package com.belveza.box.ui.login.fragment.agreement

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
import app.databinding.DialogButtonsBinding
import app.ui.dialog.ShortTipsDialog
import app.ui.base.BaseFragment
import app.login.base.BaseViewModel
import app.login.agreement.ExitCallback
import com.belveza.box.R
import com.belveza.box.ui.settings.AgreementActivity

/**
 * User agreement fragment.
 * 用户协议
 *
 */
class UserAgreementFragment : BaseFragment<DialogButtonsBinding>(), View.OnClickListener {

    private val agreementViewModel by lazy { BaseViewModel() }

    /**
     * Built on first access, which happens in onClick, so requireActivity() is only called once
     * the fragment is attached.
     */
    private val exitDialog: ShortTipsDialog by lazy {
        ShortTipsDialog(requireActivity()).apply {
            val text = getString(R.string.user_agreement_tips)
            setContentText(text)
            setConfirmText("退出")
            setOnConfirmListener(ExitCallback(this@UserAgreementFragment))
        }
    }


    /**
     * Finishes the host activity as a side effect before reporting true to the base class.
     */
    override fun isGuidAnalysis(): Boolean {
        activity?.finish()
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogButtonsBinding {
        return DialogButtonsBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.buttonPrimary.setOnClickListener(this)
        binding.buttonSecondary.setOnClickListener(this)

        val content = resources.getString(R.string.user_agreement_content)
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
        // Forward scan: start1 is the index of the first 《, and end1 below is the index of the
        // first 》.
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
        // The span end is exclusive, so the +1 keeps the closing 》 inside the link. For 请阅读《A》和《B》
        // this span covers indices 3 to 5. The string must contain both brackets, since setSpan
        // rejects an index of -1.
        text.setSpan(clickableSpan1, start1, end1 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    val intent = Intent(it, AgreementActivity::class.java)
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
        // Backward scans pick the last 《 and the last 》, which gives the second title, indices 7
        // to 9 in the example above. With only one bracketed title, both spans cover the same
        // text.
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
        text.setSpan(clickableSpan2, start2, end2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Set SpannableString to TextView
        binding.textLabel.text = text
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans.
        binding.textLabel.movementMethod = LinkMovementMethod.getInstance()
        // Now the specific text will be clickable
    }


    /**
     * Only the two listed ids act, and any other view or a null view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_agree -> {
                val findNavController = NavHostFragment.findNavController(this)
                findNavController.navigate(R.id.action_user_agreement_to_login_guide, null)
            }

            R.id.btn_disagree -> {
                exitDialog.show()
            }
        }
    }


}

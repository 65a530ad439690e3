/*
 * Drives the verification page's resend countdown: every one-second tick writes the remaining
 * seconds into the fragment's label, and on finish it clears the label and makes the send button
 * clickable and selected again.
 */
package app.login.verification

import android.os.CountDownTimer
import com.belveza.box.R
import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment

//获取验证码计时器
class CodeCountDownTimer(
    val fragment: VerificationCodeFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1_000L) {

    override fun onFinish() {
        //更新UI显示，重新开启点击
        fragment.binding.sendButton.isClickable = true
        fragment.binding.sendButton.isSelected = true
        fragment.binding.tvCountdown.text = ""
    }

    override fun onTick(millisUntilFinished: Long) {
        // Long division truncates, so 4,999 ms remaining shows as 4 followed by the localized
        // seconds suffix.
        fragment.binding.tvCountdown.text = "${millisUntilFinished / 1000}${fragment.getString(R.string.second)}"
    }
}

/*
 * Exposes three request chains: setting phoneNum, code or healthyTargetTrigger makes switchMap run
 * the matching function and republish its Result LiveData, so observers see the result for the
 * latest value set.
 */
package app.login.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

//输入验证码的页面，相当于校验功能
class VerificationViewModel : ViewModel() {
    val phoneNum = MutableLiveData<String>()
    //获取验证码
    val sendCodeResult: LiveData<Result<Boolean>> = phoneNum.switchMap(SendCodeFunction.INSTANCE::apply)
    val code = MutableLiveData<String>()
    //验证码是否正确
    val verifyResult: LiveData<Result<Boolean>> = code.switchMap(VerifyCodeFunction(this)::apply)
    val healthyTargetTrigger = MutableLiveData<Boolean>()
    val healthyTargetStatus: LiveData<Result<Boolean>> =
        healthyTargetTrigger.switchMap(EmptyRequestFunction.INSTANCE::apply)
}

package app.login.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

//输入验证码的页面，相当于校验功能
class VerificationViewModel : ViewModel() {
    val phoneNum = MutableLiveData<String>()
    //获取验证码
    val sendCodeResult: LiveData<Result<Boolean>> = Transformations.switchMap(phoneNum, SendCodeFunction)
    val code = MutableLiveData<String>()
    //验证码是否正确
    val verifyResult: LiveData<Result<Boolean>> = Transformations.switchMap(code, VerifyCodeFunction(this))
    val healthyTargetTrigger = MutableLiveData<Boolean>()
    val healthyTargetStatus: LiveData<Result<Boolean>> =
        Transformations.switchMap(healthyTargetTrigger, EmptyRequestFunction)
}

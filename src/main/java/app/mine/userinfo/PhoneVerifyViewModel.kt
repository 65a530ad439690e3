/*
 * Setting phoneNum requests a code for it, and setting code verifies that code against the current
 * phoneNum (empty if none was set), so phoneNum must be set first.
 */
package app.mine.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository

internal class PhoneVerifyViewModel : ViewModel() {

    val phoneNum = MutableLiveData<String>()
    val sendCodeResult = phoneNum.switchMap { Repository.getVerifyCode(it) }

    val code = MutableLiveData<String>()
    val verifyResult = code.switchMap { Repository.verifyCode(phoneNum.value.orEmpty(), it) }
}

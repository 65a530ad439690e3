/*
 * Maps each value posted to isLogout through LogoutMapper with androidx switchMap, which observes
 * only the source built for the latest value.
 */
package app.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {

    // 控制触发退出登录
    val isLogout = MutableLiveData<Boolean>()
    val logoutResult: LiveData<Result<Boolean>> = Transformations.switchMap(isLogout, LogoutMapper.INSTANCE)

}

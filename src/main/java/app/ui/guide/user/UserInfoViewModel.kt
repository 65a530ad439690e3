/*
 * userInfo is derived from userInfoTrigger by the app.ui.base switchMap extension, given
 * WeightSaveLoader.INSTANCE.
 */
package app.ui.guide.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.switchMap

class UserInfoViewModel : ViewModel() {
    val userInfoTrigger = MutableLiveData<Boolean>()

    val userInfo = userInfoTrigger.switchMap(WeightSaveLoader.INSTANCE)

}

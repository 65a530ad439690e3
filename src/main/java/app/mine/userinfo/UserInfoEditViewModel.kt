package app.mine.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository
import app.http.repository.UserInfoCoroutine
import app.http.repository.UserManager
import com.belveza.box.bean.User
import java.io.File

class UserInfoEditViewModel : ViewModel() {

    /**
     * Snapshot of the session user at creation; falls back to an empty User when nobody is logged
     * in.
     */
    var user: User = UserManager.session.user ?: User()

    /** The same user under the name the pickers' listeners edit. */
    @JvmField
    val userInfo = user

    val avatarFile = MutableLiveData<File>()
    /**
     * Setting avatarFile triggers loading; avatarUrl then triggers the upload, so the two steps
     * are driven separately.
     */
    val avatarImage = avatarFile.switchMap { Repository.loadAvatarImage(it) }
    val avatarUrl = MutableLiveData<String>()
    val avatarUploadResult = avatarUrl.switchMap { Repository.editAvatar(it) }

    val userInfoQuery = MutableLiveData<Boolean>()
    /**
     * The Boolean value is ignored; any posted value, even a repeat, refreshes user info.
     */
    val userInfoResult = userInfoQuery.switchMap { UserManager.fetchLiveData(block = UserInfoCoroutine()) }


    //----------------接口请求---------------

    val updateUserInfoTrigger = MutableLiveData<Boolean>()
    val updateUserInfoResult = updateUserInfoTrigger.switchMap { Repository.updateUserInfo() }

    /** Leaving the screen (its back button) sends the edits: the update's trigger under the name the screen sets. */
    val backTrigger get() = updateUserInfoTrigger
}

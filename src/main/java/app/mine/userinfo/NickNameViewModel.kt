/*
 * Setting nickName calls Repository.editNickName with that value, and result follows only the call
 * for the newest name.
 */
package app.mine.userinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository

internal class NickNameViewModel : ViewModel() {

    val nickName = MutableLiveData<String>()
    val result = nickName.switchMap { Repository.editNickName(it) }
}

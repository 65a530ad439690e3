/*
 * Holds the current User and copies its nickname, phone and icon into three separate LiveData so
 * views can watch a single field. Every setValue, including those that follow postValue, updates
 * the fields before the User's own observers are told.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belveza.box.bean.User

class UserInfoLiveData : MutableLiveData<User>() {

    val nickNameLiveData = MutableLiveData<String>()
    val phoneLiveData = MutableLiveData<String>()
    val iconLiveData = MutableLiveData<String>()

    fun refreshFromCurrentUser() {
        postValue(value)
    }

    /** getValue() under its obfuscated name (the guide's birthday step). */
    fun d(): User? = value

    /**
     * Each field is set only when it differs, so its observers don't run for an unchanged value; a
     * null user sets all three fields to null.
     */
    override fun setValue(value: User?) {
        if (nickNameLiveData.value != value?.nickName) {
            nickNameLiveData.setValue(value?.nickName)
        }
        if (phoneLiveData.value != value?.phoneNum) {
            phoneLiveData.setValue(value?.phoneNum)
        }
        if (iconLiveData.value != value?.icon) {
            iconLiveData.setValue(value?.icon)
        }
        super.setValue(value)
    }
}

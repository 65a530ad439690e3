/*
 * Holds the message list state: setting messageTrigger runs UserListFetcher for messageResult, and
 * messages and messageList name one list, so a change shows under both names.
 */
package app.mine.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.AppMessage

class MyMessageViewModel : ViewModel() {

    val messageTrigger = MutableLiveData<Boolean>()
    val messageResult = Transformations.switchMap(messageTrigger, UserListFetcher.INSTANCE)

    val messages: MutableList<AppMessage> = arrayListOf()

    /** The same list under the name MyMessageListObserver reads. */
    @JvmField
    val messageList = messages
}

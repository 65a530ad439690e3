package app.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Message

class CommentViewModel : ViewModel() {
    @JvmField
    val messages = mutableListOf<Message>()

    /**
     * -1 means no page is pending.
     */
    @JvmField
    var pendingPage = -1

    /** Page to load; each new value reloads [pagedMessages]. */
    val pageTrigger = MutableLiveData<Int>()

    /** Message to send; each new value triggers [sendResult]. */
    @JvmField
    val sendTrigger = MutableLiveData<Message>()

    /** Id of the message whose state [updateResult] updates. */
    val messageIdTrigger = MutableLiveData<String>()

    /** Each new value triggers [clearResult]. */
    val clearTrigger = MutableLiveData<Boolean>()

    /** Result of sending the message posted to [sendTrigger]. */
    val sendResult = Transformations.switchMap(sendTrigger, SetMessageReadFunction())

    /** Messages of the page posted to [pageTrigger]. */
    val pagedMessages = Transformations.switchMap(pageTrigger, LoadPageFunction(this))

    /** Result of updating the state of the message posted to [messageIdTrigger]. */
    val updateResult = Transformations.switchMap(messageIdTrigger, MessageIdFunction())

    /** Result of clearing the messages, triggered by [clearTrigger]. */
    val clearResult = Transformations.switchMap(clearTrigger, DeviceIdFunction())

    /** A new message of type (1 text) at the end of the list, for sendTrigger. */
    fun add(text: String, type: Int) = Message(type, text).also { messages.add(it) }

    override fun onCleared() {
        // Posting here runs clearResult's switchMap only if something still observes clearResult
        // when the ViewModel is cleared.
        clearTrigger.value = true
    }
}

package app.mine.handlers

import androidx.lifecycle.ViewModel
import com.belveza.box.bean.AppMessage

class MyMessageViewModel : ViewModel() {

    val messageTrigger = c.n.u<Boolean>()
    val messageResult = c.h.b.f_2.f0(messageTrigger, UserListFetcher)

    /**
     * This list holds the messages in memory for as long as the view model lives.
     */
    val messages: MutableList<AppMessage> = arrayListOf()
}

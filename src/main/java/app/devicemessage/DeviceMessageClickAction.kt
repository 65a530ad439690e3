/*
 * Turns a click on a device message summary into navigation. Alarm and calendar items open the
 * message list with MESSAGE_TYPE 1 or 2. A Message opens the comment screen and closes this one. A
 * remind-list body passes its own row position as the type.
 */
package app.devicemessage

import android.content.Intent
import com.belveza.box.bean.Alarm
import com.belveza.box.bean.Calendar
import com.belveza.box.bean.Message
import com.belveza.box.http.response.GetRemindListResponse
import com.belveza.box.ui.comment.CommentActivity
import com.belveza.box.ui.message.DeviceMessageActivity
import com.belveza.box.ui.message.DeviceMessageListActivity

//跳转
class DeviceMessageClickAction(private val activity: DeviceMessageActivity) : (Int, Any) -> Unit {
    override fun invoke(position: Int, any: Any) {
        when(any){
            is Alarm ->{
                activity.startActivity(Intent(activity, DeviceMessageListActivity::class.java).apply {
                    putExtra("MESSAGE_TYPE",1)
                })
            }
            is Calendar ->{
                activity.startActivity(Intent(activity, DeviceMessageListActivity::class.java).apply {
                    putExtra("MESSAGE_TYPE",2)
                })
            }
            is Message ->{
                activity.startActivity(Intent(activity, CommentActivity::class.java))
                activity.finish()
            }
            is GetRemindListResponse.DeviceBody.Body ->{
                // Unlike the branches above, the type here depends on row order: a body at
                // position 0 starts the list with MESSAGE_TYPE 0.
                activity.startActivity(Intent(activity, DeviceMessageListActivity::class.java).apply {
                    putExtra("MESSAGE_TYPE",position)
                })
            }
        }
    }

}

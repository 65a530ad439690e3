package app.alarm.support

import android.content.Intent
import com.belveza.box.bean.Alarm
import com.belveza.box.ui.alarm.AlarmActivity
import com.belveza.box.ui.alarm.AlarmAddActivity

class AddAlarmClickHandler(private val activity: AlarmActivity) : (Int, Alarm) -> Unit {
    override fun invoke(itemView: Int, item: Alarm) {
        // Posts the tapped alarm sticky before the add screen opens, so that screen reads it back.
        activity.eventBus.postSticky(item)
        activity.startActivityForResult(
            Intent(activity, AlarmAddActivity::class.java),
            100
        )
    }
}

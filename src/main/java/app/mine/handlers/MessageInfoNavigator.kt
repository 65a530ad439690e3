package app.mine.handlers

import android.os.Bundle
import com.belveza.box.R
import com.belveza.box.bean.AppMessage
import com.belveza.box.ui.mine.MyMessageInfoFragment

class MessageInfoNavigator(private val infoFragment: MyMessageInfoFragment) :
    Function2<Int, AppMessage.Info, Unit> {
    override fun invoke(p1: Int, p2: AppMessage.Info) {
        // Taps open the report only when page is 1. On any other page a tap does nothing.
        if (infoFragment.viewModel.page == 1) {
            // The journal ids are sent as strings, while the start and end days are passed on
            // unchanged.
            val physiqueId = p2.constJournalId.toString()
            val moistureId = p2.moistureJournalId.toString()
            val startDay = p2.startDay
            val endDay = p2.endDay
            c.h.b.f_2.r(infoFragment).navigate(
                R.id.action_my_message_info_to_target_report,
                Bundle().apply {
                    putString("physiqueId", physiqueId)
                    putString("moistureId", moistureId)
                    putString("startDate", startDay)
                    putString("endDate", endDay)
                }
            )
        }
    }
}

package app.mine.handlers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.AppMessage
import com.belveza.box.ui.mine.MyMessageInfoFragment

class MessageInfoNavigator(private val infoFragment: MyMessageInfoFragment) :
    Function2<Int, AppMessage.Info, Unit> {
    override fun invoke(p1: Int, p2: AppMessage.Info) {
        // A tapped message is marked read (messageId runs MessageInfoLoader for the screen's type).
        infoFragment.viewModel.messageId.value = p2.id.toString()
        // Taps open the report only when page is 1 (the weekly reports); an app notice opens nothing.
        if (infoFragment.viewModel.page == 1) {
            // The journal ids are sent as strings, while the start and end days are passed on
            // unchanged.
            val physiqueId = p2.constJournalId.toString()
            val moistureId = p2.moistureJournalId.toString()
            val startDay = p2.startDay
            val endDay = p2.endDay
            infoFragment.findNavController().navigate(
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

package app.report.observer

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.ui.report.TestReportFragment

class OpenWaterTestDetailAction(private val fragment: TestReportFragment) :
    Function2<Int, Any?, Unit> {
    /**
     * The tapped index (its row, p1) opens its details: the details' mode.
     */
    override fun invoke(p1: Int, p2: Any?) {
        fragment.findNavController()
            .navigate(R.id.action_test_report_to_water_test_detail, Bundle().apply { putInt("mode", p1) })
    }
}

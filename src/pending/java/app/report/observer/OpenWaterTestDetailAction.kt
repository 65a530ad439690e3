package app.report.observer

import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.ui.report.TestReportFragment

class OpenWaterTestDetailAction(private val fragment: TestReportFragment) :
    Function2<Int, Any?, Unit> {
    /**
     * Both arguments are ignored. It navigates with no arguments.
     */
    override fun invoke(p1: Int, p2: Any?) {
        fragment.findNavController()
            .navigate(R.id.action_test_report_to_water_test_detail)
    }
}

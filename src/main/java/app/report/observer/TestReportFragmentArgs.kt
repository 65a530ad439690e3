/*
 * Builds the test report screen's navigation argument from a Bundle: an Int type that defaults to
 * 0.
 */
package app.report.observer

import android.os.Bundle
import androidx.navigation.NavArgs

data class TestReportFragmentArgs(
    @JvmField val type: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestReportFragmentArgs {
            bundle.setClassLoader(TestReportFragmentArgs::class.java.classLoader)
            val __type : Int
            if (bundle.containsKey("type")) {
                // getInt also returns 0 for a missing key, so both branches agree with the
                // constructor default.
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            return TestReportFragmentArgs(__type)
        }
    }
}

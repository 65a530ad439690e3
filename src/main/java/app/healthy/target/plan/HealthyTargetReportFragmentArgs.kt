/*
 * Holds the report screen's four string navigation arguments and rebuilds them from a Bundle. Each
 * key is read on its own: an absent key becomes an empty string, while a key present with a null
 * value makes fromBundle throw IllegalArgumentException naming that argument.
 */
package app.healthy.target.plan

import android.os.Bundle
import androidx.navigation.NavArgs

data class HealthyTargetReportFragmentArgs(
    val physiqueId: String = "",
    val moistureId: String = "",
    val startDate: String = "",
    val endDate: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthyTargetReportFragmentArgs {
            bundle.setClassLoader(HealthyTargetReportFragmentArgs::class.java.classLoader)
            val __physiqueId : String
            if (bundle.containsKey("physiqueId")) {
                // Bundle.getString returns null both for a null value and for a value of another
                // type, so either case ends in the exception.
                __physiqueId = bundle.getString("physiqueId") ?:
                        throw IllegalArgumentException("Argument \"physiqueId\" is marked as non-null but was passed a null value.")
            } else {
                __physiqueId = ""
            }
            val __moistureId : String
            if (bundle.containsKey("moistureId")) {
                __moistureId = bundle.getString("moistureId") ?:
                        throw IllegalArgumentException("Argument \"moistureId\" is marked as non-null but was passed a null value.")
            } else {
                __moistureId = ""
            }
            val __startDate : String
            if (bundle.containsKey("startDate")) {
                __startDate = bundle.getString("startDate") ?:
                        throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
            } else {
                __startDate = ""
            }
            val __endDate : String
            if (bundle.containsKey("endDate")) {
                __endDate = bundle.getString("endDate") ?:
                        throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value.")
            } else {
                __endDate = ""
            }
            // Arguments are positional and all share the String type, so they must stay in the
            // order physiqueId, moistureId, startDate, endDate; a swap would still compile.
            return HealthyTargetReportFragmentArgs(__physiqueId, __moistureId, __startDate, __endDate)
        }
    }
}

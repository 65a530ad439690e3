/*
 * Holds the plan detail screen's navigation arguments and reads them from a Bundle, defaulting
 * drinkNo to an empty string and isStop to false when a key is absent.
 */
package app.healthy.target.plan

import android.os.Bundle
import androidx.navigation.NavArgs

data class HealthyTargetPlanDetailFragmentArgs(
    val drinkNo: String = "",
    val isStop: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthyTargetPlanDetailFragmentArgs {
            bundle.setClassLoader(HealthyTargetPlanDetailFragmentArgs::class.java.classLoader)
            val __drinkNo : String
            if (bundle.containsKey("drinkNo")) {
                // A key that is present but maps to null is rejected with IllegalArgumentException
                // instead of being defaulted.
                __drinkNo = bundle.getString("drinkNo") ?:
                        throw IllegalArgumentException("Argument \"drinkNo\" is marked as non-null but was passed a null value.")
            } else {
                __drinkNo = ""
            }
            val __isStop : Boolean
            if (bundle.containsKey("isStop")) {
                __isStop = bundle.getBoolean("isStop")
            } else {
                __isStop = false
            }
            return HealthyTargetPlanDetailFragmentArgs(__drinkNo, __isStop)
        }
    }
}

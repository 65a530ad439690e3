/*
 * Holds the navigation arguments for the add-tea screen, read from a Bundle with a default for
 * each missing key.
 */
package app.plan.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlanAddTeaFragmentArgs(
    val target: String = "",
    val code: String = "0",
    val teaCode: String = "0"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanAddTeaFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = PlanAddTeaFragmentArgs::class.java.classLoader
            // An absent key takes its default ("" or "0"), but a key that is present with a null
            // value throws IllegalArgumentException.
            return PlanAddTeaFragmentArgs(
                target = if (bundle.containsKey("target")) bundle.getString("target")
                    ?: throw IllegalArgumentException("Argument \"target\" is marked as non-null " + "but was passed a null value.") else "",
                code = if (bundle.containsKey("code")) bundle.getString("code")
                    ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null " + "but was passed a null value.") else "0",
                teaCode = if (bundle.containsKey("teaCode")) bundle.getString("teaCode")
                    ?: throw IllegalArgumentException("Argument \"teaCode\" is marked as non-null " + "but was passed a null value.") else "0"
            )
        }
    }
}

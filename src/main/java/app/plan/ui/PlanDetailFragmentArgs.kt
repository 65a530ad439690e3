/*
 * Reads the plan detail screen's id argument from a Bundle: a missing key gives an empty id, while
 * a key holding null throws IllegalArgumentException.
 */
package app.plan.ui

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class PlanDetailFragmentArgs(val id: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanDetailFragmentArgs {
            bundle.classLoader = PlanDetailFragmentArgs::class.java.classLoader
            return PlanDetailFragmentArgs(
                id = if (bundle.containsKey("id")) bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null " + "but was passed a null value.") else ""
            )
        }
    }
}

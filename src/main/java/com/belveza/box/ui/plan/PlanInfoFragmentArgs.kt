/*
 * Reads the plan id out of a navigation Bundle, failing at once with IllegalArgumentException when
 * "id" is absent instead of taking getInt's default of 0.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of nav_main's plan_info destination: the recommended plan's id, under "id", as the
 * find and test report screens put it.
 */
data class PlanInfoFragmentArgs(val id: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanInfoFragmentArgs {
            bundle.classLoader = PlanInfoFragmentArgs::class.java.classLoader
            // An id of 0 is accepted; only a missing key fails.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PlanInfoFragmentArgs(bundle.getInt("id"))
        }
    }
}

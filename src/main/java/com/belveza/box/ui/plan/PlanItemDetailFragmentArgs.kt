/*
 * Reads type and date from a Bundle with defaults instead of failing: a missing type becomes 0,
 * and a missing or null date an empty string.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import androidx.navigation.NavArgs

/** PlanItemDetailFragment's arguments: type (0 drinks, 1 constitution test, 2 water test) and date (yyyyMMdd). */
class PlanItemDetailFragmentArgs(@JvmField val type: Int = 0, @JvmField val date: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PlanItemDetailFragmentArgs(bundle.getInt("type", 0), bundle.getString("date") ?: "")
    }
}

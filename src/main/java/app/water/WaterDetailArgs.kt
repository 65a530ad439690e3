/*
 * Navigation argument holder with a single mode integer. fromBundle reads it from a Bundle and
 * falls back to 0 when the "mode" key is absent.
 */
package app.water

import android.os.Bundle
import androidx.navigation.NavArgs

data class WaterDetailArgs(
    val mode: Int = 0,
) : NavArgs {

    override fun toString(): String = "WaterTestDetailFragmentArgs(mode=$mode)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaterDetailArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(WaterDetailArgs::class.java.classLoader)
            var mode : Int
            if (bundle.containsKey("mode")) {
                mode = bundle.getInt("mode")
            } else {
                mode = 0
            }
            return WaterDetailArgs(mode)
        }
    }
}

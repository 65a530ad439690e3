/*
 * Rebuilds the help detail screen's arguments, a name and an integer type, from a navigation
 * Bundle, falling back to "" and -1 when a key is absent.
 */
package app.help.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class HelpDetailFragmentArgs(
        val name: String = "",
        val type: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpDetailFragmentArgs {
            bundle.classLoader = HelpDetailFragmentArgs::class.java.classLoader
            val __name : String
            if (bundle.containsKey("name")) {
                // A "name" key that is present but holds null is rejected rather than defaulted,
                // so only a missing key yields the empty name.
                __name = bundle.getString("name") ?: 
                        throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                __name = ""
            }
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = -1
            }
            return HelpDetailFragmentArgs(__name, __type)
        }
    }
}

/*
 * Rebuilds a help list screen's arguments from a navigation Bundle; HelpItemClickHandler fills
 * "type", "id" and "name" when it navigates with action_help_self, and absent keys keep the
 * defaults -1, -1 and "".
 */
package app.help.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class HelpFragmentArgs(
        val type: Int = -1,
        val id: Int = -1,
        val name: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpFragmentArgs {
            bundle.classLoader = HelpFragmentArgs::class.java.classLoader
            val __type : Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = -1
            }
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = -1
            }
            val __name : String
            if (bundle.containsKey("name")) {
                // A "name" key holding null throws instead of falling back, while a bundle
                // carrying only "type" = 2 yields type 2, id -1 and name "".
                __name = bundle.getString("name") ?: 
                        throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                __name = ""
            }
            return HelpFragmentArgs(__type, __id, __name)
        }
    }
}

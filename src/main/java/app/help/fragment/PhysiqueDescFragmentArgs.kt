/*
 * Rebuilds the physique description screen's arguments, the strings name and key, from a
 * navigation Bundle; HelpItemClickHandler puts the item's desc under "name", and missing keys give
 * empty strings.
 */
package app.help.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhysiqueDescFragmentArgs(
        val name: String = "",
        val key: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhysiqueDescFragmentArgs {
            bundle.classLoader = PhysiqueDescFragmentArgs::class.java.classLoader
            val __name : String
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name") ?: 
                        throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                __name = ""
            }
            val __key : String
            if (bundle.containsKey("key")) {
                // As with name, a present key holding null throws IllegalArgumentException, while
                // an absent key simply gives "".
                __key = bundle.getString("key") ?: 
                        throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
            } else {
                __key = ""
            }
            return PhysiqueDescFragmentArgs(__name, __key)
        }
    }
}

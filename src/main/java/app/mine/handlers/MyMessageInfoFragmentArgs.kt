/*
 * Reads the message screen's type argument from a navigation Bundle; when the bundle has no type
 * key, fromBundle keeps the default 0.
 */
package app.mine.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyMessageInfoFragmentArgs(val type: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyMessageInfoFragmentArgs {
            var type = 0
            bundle.setClassLoader(MyMessageInfoFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("type")) {
                type = bundle.getInt("type")
            }
            return MyMessageInfoFragmentArgs(type)
        }
    }
}

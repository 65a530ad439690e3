/*
 * Holds the phone number passed to the verification page and rebuilds it from a navigation Bundle,
 * using an empty string when the key is absent.
 */
package app.login.verification

import android.os.Bundle
import androidx.navigation.NavArgs

// 验证码页面的参数bean
data class VerificationCodeFragmentArgs(val phoneNum: String = "") : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationCodeFragmentArgs {
            bundle.classLoader = VerificationCodeFragmentArgs::class.java.classLoader
            return VerificationCodeFragmentArgs(
                if (bundle.containsKey("phone_num")) {
                    // A key that is present but mapped to null throws IllegalArgumentException
                    // instead of falling back to the empty default.
                    bundle.getString("phone_num") ?: throw IllegalArgumentException("Argument \"phone_num\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }

    }
}

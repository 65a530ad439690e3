/*
 * Builds the questionnaire report screen's navigation arguments from a Bundle by reading the
 * optional reportId string.
 */
package app.questionnaire.observer

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuestionnaireReportFragmentArgs(
    val reportId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireReportFragmentArgs {
            // Sets the class loader before any read so that the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(QuestionnaireReportFragmentArgs::class.java.classLoader)
            val __reportId : String
            if (bundle.containsKey("reportId")) {
                // A key that is present but holds null throws here; only a missing key falls back
                // to the constructor default.
                __reportId = bundle.getString("reportId")
                    ?: throw IllegalArgumentException("Argument \"reportId\" is marked as non-null but was passed a null value.")
            } else {
                __reportId = ""
            }
            return QuestionnaireReportFragmentArgs(__reportId)
        }
    }
}

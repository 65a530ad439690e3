package app.login.welcome

import androidx.navigation.fragment.findNavController
import app.util3.AnalyticsTracker
import com.belveza.box.R
import com.belveza.box.ui.login.fragment.welcome.WelcomeFragment

/**
 * Click handler for the welcome pager; it ignores both the position and the item it is given.
 */
internal class WelcomeEnterAction(private val fragment: WelcomeFragment) : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        // Remember that the welcome pages were shown, then continue to the user agreement
        AnalyticsTracker.editor.putBoolean("welcomeState", true).apply()
        // The flag is applied before navigating, so it is stored even if the agreement screen is
        // left at once.
        fragment.findNavController().navigate(R.id.action_welcome_to_user_agreement)
    }
}

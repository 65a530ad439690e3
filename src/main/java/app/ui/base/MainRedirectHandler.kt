package app.ui.base

import android.content.Intent
import app.ble.MqttLiveData
import com.belveza.box.ui.home.MainActivity

internal class MainRedirectHandler(
    private val activity: BaseActivity<*>
) : (Int, Any) -> Unit {

    /**
     * Clearing unbindMessage first keeps its observer from firing again after redirect.
     */
    override fun invoke(position: Int, data: Any) {
        MqttLiveData.unbindMessage.value = null
        // Skips the restart when the class name already contains MainActivity's simple name.
        if (!activity.TAG.contains(MainActivity::class.java.simpleName)) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}

/*
 * Turns connectivity callbacks into ConnectionState events on the default EventBus, posting
 * AVAILABLE when a network becomes available and NONE when one is lost, and logs each change.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import app.util3.LogUtil
import org.greenrobot.eventbus.EventBus
//网络变化监听
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    private val statusHolder by lazy {
        EventBus.getDefault()
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        LogUtil.d("---网络已连接---")
        statusHolder.post(ConnectionState.AVAILABLE)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        LogUtil.d("---网络已断开---")
        statusHolder.post(ConnectionState.NONE)
    }

}

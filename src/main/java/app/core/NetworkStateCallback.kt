package app.core

import android.net.ConnectivityManager
import android.net.Network
import app.core.util.LogUtil

//网络变化监听
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    /**
     * Created on first network event, not when the callback is registered.
     */
    private val statusHolder by lazy {
        m.b.a.c_2()
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        LogUtil.log("---网络已连接---")
        // onAvailable and onLost can fire per network, so the state reflects only the latest
        // event.
        statusHolder.f(ConnectionState.AVAILABLE)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        LogUtil.log("---网络已断开---")
        statusHolder.f(ConnectionState.NONE)
    }

}

package app.core

//连接状态
enum class ConnectionState {

    /**
     * Reported when a network is lost.
     */
    NONE,             //断开连接
    AVAILABLE;        //可用

}

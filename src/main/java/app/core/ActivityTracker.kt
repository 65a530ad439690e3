/*
 * Logs every activity lifecycle callback under the activity's simple class name, and uses resume
 * events as the moment to start the MQTT service when a start is pending. The pending flag is
 * shared through the companion object, and this class only ever clears it. Each resume checks the
 * flag. The service starts only when the user repository already holds a master device, and the
 * flag is cleared just before starting so that later resumes do nothing.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.http.repository.UserManager
import app.util3.LogUtil
import com.belveza.box.service.MQTTService

//生命周期变化监听器
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        //是否需要在界面恢复时开启MQTT服务
        @JvmField
        var mqttStartPending: Boolean = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.logWithTitle("---onActivityCreated---", activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.logWithTitle("---onActivityDestroyed---", activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.logWithTitle("---onActivityPaused---", activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.logWithTitle("---onActivityResumed---", activity.javaClass.simpleName)
        // If no master device has been loaded yet, the flag stays set and the check repeats on the
        // next resume of any activity.
        if (mqttStartPending) {
            //只要拿到了主设备信息, 就开启mqtt服务
            UserManager.masterDeviceLiveData.value?.let {
                mqttStartPending = false
                activity.startService(Intent(activity, MQTTService::class.java))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtil.logWithTitle("---onActivitySaveInstanceState---", activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.logWithTitle("---onActivityStarted---", activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.logWithTitle("---onActivityStopped---", activity.javaClass.simpleName)
    }

}

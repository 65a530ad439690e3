/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it clears the user
 * repository's live data, stops the BLE and MQTT services, writes a trace file with the time,
 * device details and stack trace, waits about two seconds and then passes the exception to the
 * previously installed default handler. Constructing the class registers the handler, and init()
 * in the companion builds the single instance only if none exists, so repeated calls keep one
 * handler.
 */
package app.core

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.http.repository.UserManager
import app.util3.LogUtil
import com.belveza.box.MyApp
import com.belveza.box.service.BLEService
import com.belveza.box.service.MQTTService
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

//异常捕获
class CrashReporter private constructor() : Thread.UncaughtExceptionHandler {

    //保存默认的异常处理
    // Read at construction, before init below replaces it, so it holds the previous default handler;
    // this class never reads it again after that.
    private val originalHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    //信息表, 未被使用
    private val infos = LinkedHashMap<String, String>()

    init {
        //设置为默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Builds newline-separated build and package details; the version code comes from
     * longVersionCode on SDK 28 and above, where that property was added, and from the int
     * versionCode below that.
     */
    fun buildDeviceInfo() = StringBuffer().run {
        append("设备型号::" + Build.MODEL + '\n')
        append("设备品牌::" + Build.BOARD + '\n')
        append("硬件名称::" + Build.HARDWARE + '\n')
        append("硬件制造商::" + Build.MANUFACTURER + '\n')
        append("系统版本::" + Build.VERSION.RELEASE + '\n')
        val sdk = Build.VERSION.SDK_INT
        append("系统版本号::$sdk\n")
        //app信息
        MyApp.getContext().packageManager.getPackageInfo(MyApp.getContext().packageName, PackageManager.GET_ACTIVITIES)?.apply {
            append("应用版本::$versionName\n")
            append("应用版本号::${if (sdk >= 28) longVersionCode else versionCode.toLong()}\n")
        }
        toString()
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        //回收类单例
        UserManager.userInfo.postValue(null)
        UserManager.deviceListLiveData.postValue(emptyList())
        UserManager.masterDeviceLiveData.postValue(null)
        //清理服务
        MyApp.getContext().stopService(Intent(MyApp.getContext(), BLEService::class.java))
        MyApp.getContext().stopService(Intent(MyApp.getContext(), MQTTService::class.java))
        //获取异常日志存放目录
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault())
        val now = sdf.format(Date())
        // createTempFile inserts random digits between prefix and suffix, so two crashes in the
        // same second still get distinct trace files in the app's external Error directory.
        val file = File.createTempFile(
            "crash_${now}_",
            ".trace",
            MyApp.getContext().getExternalFilesDir("Error")
        )
        //尝试写入文件
        try {
            PrintWriter(BufferedWriter(FileWriter(file))).use { pw ->
                pw.apply {
                    println(">>>>时间:$now")
                    println(buildDeviceInfo())
                    println()
                    e.printStackTrace(this)
                    close()
                }
            }
        } catch (err: Exception) {
            LogUtil.d("导出异常信息失败")
            err.printStackTrace()
        }
        //打印报错信息
        e.printStackTrace()
        //等待片刻
        try {
            //启动一个线程来等待2000毫秒
            Thread { Thread.sleep(2000) }.start()
            //主线程休眠2000毫秒
            Thread.sleep(2000)
        } catch (ignore: Exception) {
        }
        //交给默认处理器
        originalHandler?.uncaughtException(t, e)
    }

    companion object {
        //全局唯一实例
        lateinit var CRASH_REPORTER: CrashReporter

        fun init() {
            if (!::CRASH_REPORTER.isInitialized) {
                CRASH_REPORTER = CrashReporter()
            }
        }
    }

}

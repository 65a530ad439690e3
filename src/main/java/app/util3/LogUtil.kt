/*
 * Logging helpers that write a message under a given tag. When the tag is empty, they build one
 * from the caller's stack frame in the form file:method(L:line). The String extensions do the
 * work, and d, i and logWithTitle forward to them for Java callers.
 */
package app.util3

import android.util.Log

/**
 * 日志工具类（TAG 格式：文件名:方法名(L:行号)）
 */
object LogUtil {
    /**
     * 自动获取调用者的文件名、方法名和代码行号作为 TAG
     *
     * 格式：文件名:方法名(L:行号)；找不到日志封装处时返回 "BOX"
     */
    fun getCallerTag(): String {
        // 获取当前线程的堆栈跟踪信息
        val stackTrace = Thread.currentThread().stackTrace
        // 找到类名包含 LogKt 的最后一个堆栈帧（日志封装处）
        var selfClazzIndex = -1
        // The scan runs over the whole trace, so the last frame whose class name contains LogKt
        // wins. return@forEachIndexed only ends the current lambda call.
        stackTrace.forEachIndexed { index, element ->
            if (element.className.contains("LogKt")) {
                selfClazzIndex = index
                return@forEachIndexed
            }
        }
        if (selfClazzIndex == -1) {
            // Calls that pass only through LogUtil's own members have no such frame, because
            // LogUtil does not contain LogKt, so they get the fixed tag BOX.
            return "BOX"
        }
        // 封装处的下一帧就是真正的调用者
        val caller = stackTrace[++selfClazzIndex]
        return "${caller.fileName?.substring(0, caller.fileName.indexOf("."))}:${caller.methodName}(L:${caller.lineNumber})"
    }

    // Log.d 扩展
    fun String.logDebug(tag: String = "") {
        // An empty tag, which is the default, selects the derived caller tag.
        if (tag.isEmpty()) {
            Log.d(getCallerTag(), this)
            return
        }
        Log.d(tag, this)
    }

    // Log.e 扩展
    fun String.logError(tag: String = "") {
        if (tag.isEmpty()) {
            Log.e(getCallerTag(), this)
            return
        }
        Log.e(tag, this)
    }

    // Log.i
    fun String.logInfo(tag: String = "") {
        if (tag.isEmpty()) {
            Log.i(getCallerTag(), this)
            return
        }
        Log.i(tag, this)
    }

    @JvmStatic
    @JvmOverloads
    fun d(message: String, tag: String = "") = message.logDebug(tag)

    @JvmStatic
    @JvmOverloads
    fun i(message: String, tag: String = "") = message.logInfo(tag)

    @JvmStatic
    fun logWithTitle(title: String, message: String) = message.logDebug(title)
}

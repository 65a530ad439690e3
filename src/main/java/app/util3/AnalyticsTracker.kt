/*
 * Persists small values to a private SharedPreferences file named after the app_name string. The
 * file and one shared editor are opened once, on first use of the object, and each save writes a
 * single key.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import com.belveza.box.MyApp
import com.belveza.box.R

/**
 * SharedPreferences 持久化工具类
 */
object AnalyticsTracker {
    // 持久化参数
    var prefs: SharedPreferences
    /**
     * One editor is reused by every save, and apply() writes its pending edits to disk in the
     * background.
     */
    var editor: SharedPreferences.Editor

    init {
        val context = MyApp.a()
        // 获取SharedPreferences对象（文件名：与应用名相同，私有模式）
        prefs = context.getSharedPreferences(
            context.getString(R.string.app_name), Context.MODE_PRIVATE
        )
        // 获取编辑器
        editor = prefs.edit()
    }


    /**
     * 记录新手引导步骤
     */
    @JvmStatic
    fun saveGuidStep(stepCode: Int) {
        // 存储键值对
        editor.putInt("guidStep", stepCode).apply()
    }

    @JvmStatic
    fun saveLoginUser(value: String) {
        // Stores the value under the loginUser key, replacing any earlier value.
        editor.putString("loginUser", value).apply()
    }
}

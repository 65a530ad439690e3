/*
 * Reads this app's own package info from the PackageManager and returns its version code or name,
 * with -1 or an empty string when the lookup fails.
 */
package app.util3

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.belveza.box.MyApp

object AppInfo {
    /**
     * The context is fetched from MyApp.a() on first use rather than when the object is created.
     */
    private val contextLazy = lazy { MyApp.a() }
    val context: Context get() = contextLazy.value

    fun getPackageInfo(packageName: String): PackageInfo? {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo? = null
        try {
            // A missing package throws NameNotFoundException, which is caught, so the method
            // returns null.
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo
    }

    @JvmStatic
    fun getVersionCode(): Int {
        // A failed lookup gives null here, which becomes -1.
        return getPackageInfo(context.packageName)?.versionCode ?: -1
    }

    @JvmStatic
    fun getVersionName(): String {
        return getPackageInfo(context.packageName)?.versionName ?: ""
    }

}

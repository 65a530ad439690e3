package app.util3

import android.os.Build
import android.view.Gravity
import android.widget.Toast
import com.belveza.box.MyApp

object ToastUtils {
    lateinit var toast: Toast

    fun String.showToast(duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) {
        // Each call replaces the field. Reading toast before any call throws
        // UninitializedPropertyAccessException.
        toast = Toast.makeText(MyApp.a(), this, duration)
        toast.setDuration(duration)
        // Android 11 及以上不设置显示位置；gravity 为 -1 表示不修改位置
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.R) && (gravity != -1)) {
            toast.setGravity(gravity, 0, 0)
        }
        toast.show()
    }

    @JvmStatic
    @JvmOverloads
    fun show(message: String, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.CENTER) =
        message.showToast(duration, gravity)

    /**
     * The form Java callers took from decompiled default-argument calls: bit 1 of defaults keeps the default
     * duration, bit 2 the default gravity, so show(message, 0, 0, 3) is show(message).
     */
    @JvmStatic
    fun show(message: String, duration: Int, gravity: Int, defaults: Int) = show(message,
        if (defaults and 1 != 0) Toast.LENGTH_SHORT else duration, if (defaults and 2 != 0) Gravity.CENTER else gravity)
}

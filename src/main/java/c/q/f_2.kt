package c.q

import android.os.Bundle
import java.lang.reflect.Method

/**
 * 方法缓存对象
 */
object f_2 {
    /**
     * Bundle 参数类型
     */
    @JvmField
    val a = arrayOf(Bundle::class.java)

    /**
     * 方法缓存
     */
    @JvmField
    val b = androidx.collection.ArrayMap<kotlin.reflect.KClass<out androidx.navigation.NavArgs>, Method>()
}

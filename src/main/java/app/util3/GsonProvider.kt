package app.util3

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Gson 单例提供者，避免重复创建 Gson 实例。
 *
 * 使用方式：
 *   gson.fromJson(json, YourClass::class.java)
 *
 * 配置说明：
 * - 注册自定义适配器: 处理基本类型和容错解析
 */
object GsonProvider {
    // 自定义适配器实例（延迟初始化）
    private val stringAdapterLazy = lazy { StringAdapter() }
    /**
     * Each adapter is created once, on the first getGson call, and shared by every parse.
     */
    private val floatAdapterLazy = lazy { FloatAdapter() }
    private val intAdapterLazy = lazy { IntAdapter() }
    private val booleanAdapterLazy = lazy { BooleanAdapter() }
    private val longAdapterLazy = lazy { LongAdapter() }

    /**
     * 单例 Gson 实例，空值由适配器处理。
     */
    private val gsonLazy = lazy {
        // Float, Int, Boolean and Long are registered as primitive types only, so boxed fields
        // such as Kotlin Int? keep Gson's default null handling.
        GsonBuilder()
            // 注册自定义类型适配器
            .registerTypeAdapter(String::class.java, stringAdapterLazy.value)
            .registerTypeAdapter(Float::class.javaPrimitiveType, floatAdapterLazy.value)
            .registerTypeAdapter(Int::class.javaPrimitiveType, intAdapterLazy.value)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAdapterLazy.value)
            .registerTypeAdapter(Long::class.javaPrimitiveType, longAdapterLazy.value)
            .create()
    }

    /**
     * 获取共享的 Gson 实例
     */
    @JvmStatic
    fun getGson(): Gson = gsonLazy.value
}

/**
 * 使用示例：
 * data class User(val name: String, val latitude: Float)
 * val json1 = """{"name": "Alice"}"""  // latitude 被设置为 0
 * val json2 = """{"name": "Alice", "latitude": null}"""  // 显式 null 同样被设置为 0
 */

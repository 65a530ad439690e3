package app.tea.observers

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * 名称：TeaInfoFragmentArgs
 */
data class TeaInfoFragmentArgs(val teaId: String = ""): NavArgs {

    /**
     * Parses the arguments by hand from the Bundle key "tea_id".
     */
    companion object {

        /**
         * 从 Bundle 中创建 TeaInfoFragmentArgs 实例
         *
         * @param bundle 包含茶信息碎片所需参数的 Bundle
         * @return 返回一个 TeaInfoFragmentArgs 对象
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeaInfoFragmentArgs {
            // 变量: __teaId - 字符串类型，表示从 Bundle 中获取的茶的 ID
            var __teaId: String
            // A missing key gives an empty teaId. A key that is present but holds null throws
            // IllegalArgumentException instead of defaulting.
            bundle.apply {
                // 检查 Bundle 中是否包含 "tea_id" 键
                if (containsKey("tea_id")) {
                    // 从 Bundle 中获取 "tea_id" 对应的字符串值并赋给 __teaId
                    __teaId = this.getString("tea_id")
                        ?: throw IllegalArgumentException("Argument \"tea_id\" is marked as non-null but was passed a null value.")
                } else {
                    // 如果 Bundle 中不包含 "tea_id" 键，则将 __teaId 赋为空字符串
                    __teaId = ""
                }
            }
            // 返回一个 TeaInfoFragmentArgs 对象，将 teaId 赋为从 Bundle 中获取的 __teaId
            return TeaInfoFragmentArgs(__teaId)
        }
    }
}

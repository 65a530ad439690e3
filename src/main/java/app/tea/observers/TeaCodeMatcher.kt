/*
 * A predicate that is true when a tea's code equals the given tea's teaCode.
 */
package app.tea.observers

import com.belveza.box.bean.Tea

/**
 * 名称：TeaCodeMatcher
 * 功能描述：判断茶的编码是否与给定茶的茶编码一致
 */
class TeaCodeMatcher(private val tea: Tea) : (Tea) -> Boolean {

    override fun invoke(it: Tea): Boolean {
        return it.code == tea.teaCode
    }
}

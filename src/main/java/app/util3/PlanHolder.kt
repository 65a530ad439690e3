/*
 * Holds one shared, mutable Scheme.PlanInfo reference, which is null until assigned.
 */
package app.util3

import com.belveza.box.bean.Scheme

// 单例对象，用于在不同页面之间共享当前的方案信息
object PlanHolder {
    var planInfo: Scheme.PlanInfo? = null
}

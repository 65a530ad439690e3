/*
 * Shows the given help item's name in a toast message.
 */
package app.help.fragment

import com.belveza.box.bean.Help
import app.util3.ToastUtils
object HelpNameShower : Function2<Int, Help, Unit> {
    override fun invoke(p1: Int, p2: Help) {
        ToastUtils.show(p2.name)
    }
}

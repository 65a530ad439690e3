/*
 * Click handler that casts the clicked item to Tea and opens TeaDetailActivity from the given
 * TeaActivity, passing the tea's id as an Int extra under TEA_ID.
 */
package app.tea.observers

import android.content.Intent
import com.belveza.box.bean.Tea
import com.belveza.box.ui.tea.TeaActivity
import com.belveza.box.ui.tea.TeaDetailActivity

/**
 * 名称：TeaDetailLauncher
 * 功能描述：打开所点击茶的详情页
 */
class TeaDetailLauncher(private val activity: TeaActivity) :
    (Int, Any?) -> Unit {

    override fun invoke(position: Int, data: Any?) {
        // The cast throws if data is null or not a Tea.
        val tea = data as Tea
        val intent = Intent(activity, TeaDetailActivity::class.java)
        intent.putExtra("TEA_ID", tea.id.toInt())
        activity.startActivity(intent)
    }
}

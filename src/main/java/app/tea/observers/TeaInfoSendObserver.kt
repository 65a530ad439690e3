package app.tea.observers

import androidx.lifecycle.Observer
import com.belveza.box.ui.home.MainActivity
import com.belveza.box.ui.tea.TeaInfoFragment
import app.util3.ToastUtils
/**
 * 名称：TeaInfoSendObserver
 */
class TeaInfoSendObserver(private val fragment: TeaInfoFragment) :
    Observer<Result<Boolean?>> {

    override fun onChanged(result: Result<Boolean?>) {

        // On success the command is treated as sent. The WuYou tab click only happens when the host
        // is a MainActivity.
        if (result.isSuccess) {
            // 发送成功
            ToastUtils.show("指令发送成功")
            val activity = fragment.activity
            if (activity is MainActivity){
                activity.binding.viewWuyou.callOnClick()
            }

        } else {
            // On failure a toast is shown only if the exception has a non-null message; otherwise
            // nothing is shown.
            result.exceptionOrNull()?.message?.let {
                // 失败展示错误信息
                ToastUtils.show(it)
            }
        }
    }

}

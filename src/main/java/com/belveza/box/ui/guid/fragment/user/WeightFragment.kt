/*
 * Weight-entry step of the user guide flow. loadData sets the title and click listeners, seeds the
 * ruler from the current user's weight, and updates the label on every ruler selection. Pressing
 * next disables the button, writes the ruler value into the current user's weight and sets
 * `userInfoTrigger`. `WeightObserver` receives the resulting `userInfo` values. Back pops the
 * navigation stack, or finishes the activity when nothing is left to pop.
 */
package com.belveza.box.ui.guid.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.RulerBinding2
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.ui.guide.user.UserInfoViewModel
import app.ui.guide.user.WeightObserver
import com.belveza.box.R

/**
 * 体重页面
 */
class WeightFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    /**
     * ViewModel
     */
    private val viewModel: UserInfoViewModel by lazy { UserInfoViewModel() }

    /**
     * 初始化ViewBinding
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewBinding =
        RulerBinding2.inflate(layoutInflater)

    /**
     * The ruler seed parses the stored weight string through Float to Int, so "72.5" becomes 72. A
     * null user or weight gives 60, while a non-numeric string makes toFloat throw
     * NumberFormatException.
     */
    override fun loadData() {
        // 初始化标题栏
        (binding as RulerBinding2).titleBar.titleText.text = "体重"
        (binding as RulerBinding2).titleBar.backImage.setOnClickListener(this)
        (binding as RulerBinding2).button.setOnClickListener(this)
        // The observer is bound to viewLifecycleOwner, so it stops receiving `userInfo` updates
        // once this fragment's view is destroyed.
        viewModel.userInfo.observe(viewLifecycleOwner, WeightObserver(this@WeightFragment))
        // 初始化尺子，无体重时默认60
        (binding as RulerBinding2).ruler.setCurNum(
            UserManager.currentUser.value?.weight?.toFloat()?.toInt() ?: 60
        )
        (binding as RulerBinding2).ruler.setOnNumSelectListener {
            (binding as RulerBinding2).label.text = "${it}KG"
        }
    }

    /**
     * 实现点击监听方法
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val controller = findNavController()
                // popBackStack returns false when there is no destination to pop; finishing the
                // host activity then still takes the user off this screen.
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
            }

            R.id.btn_next -> {
                (binding as RulerBinding2).button.isClickable = false
                // If currentUser holds null, the safe call skips the write, but the trigger on the
                // next line is still set.
                UserManager.currentUser.value?.weight = (binding as RulerBinding2).ruler.curSelectNum.toString()
                viewModel.userInfoTrigger.value = true
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

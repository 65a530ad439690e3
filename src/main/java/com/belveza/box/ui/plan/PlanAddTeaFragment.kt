/*
 * Lets the user pick a recommended tea for the target passed in navigation args, then hands the
 * choice back to the previous fragment. loadData fills the title and prompt from args.target,
 * seeds teaCode from args, attaches teaAdapter, registers TeaListObserver on categoryInfo and only
 * then sets teaCategoryId from args.code. Item clicks go to PlanAddTeaAction, which receives this
 * fragment. On confirm, a non-empty teaName is posted with teaCode under "requestKey_tea" before
 * the screen closes.
 */
package com.belveza.box.ui.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonRecyclerBinding2
import app.ui.base.BaseFragment
import app.plan.ui.PlanAddTeaAction
import app.plan.ui.PlanAddTeaFragmentArgs
import app.plan.ui.PlanTeaCategoryViewModel
import app.plan.ui.TeaListObserver
import app.plan.adapter.TeaAdapter
import app.util3.LogUtil
import com.belveza.box.R

/**
 * 推荐茶品选择页面
 */
class PlanAddTeaFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    /**
     * Built directly rather than through a ViewModelProvider, so it lives and dies with this
     * fragment instance.
     */
    val teaViewModel: PlanTeaCategoryViewModel by lazy {
        PlanTeaCategoryViewModel()
    }

    private val args: PlanAddTeaFragmentArgs by navArgs()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = ButtonRecyclerBinding2.inflate(layoutInflater)


    /**
     * Public fields so other classes can write them; teaName stays empty until set, which
     * suppresses the confirm result.
     */
    @JvmField var teaCode = "";
    @JvmField var teaName = "";

    override fun loadData() {
        LogUtil.d("args.target" + args.target + ":::args.code" + args.code + ":::args.teaCode:" + args.teaCode + ":::")

        (binding!! as ButtonRecyclerBinding2).contentInclude.titleText.text = args.target

        teaCode = args.teaCode;
        (binding!! as ButtonRecyclerBinding2).contentInclude.backImage.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding2).actionButton.setOnClickListener(this)
        (binding!! as ButtonRecyclerBinding2).emptyText.text = (args.target + "推荐饮用下列饮品，请选择")

        (binding!! as ButtonRecyclerBinding2).listView.adapter = teaAdapter

        //获取数据
        teaViewModel.categoryInfo.observe(this, TeaListObserver(this))

        // Set after observe, so the observer is already attached when this value changes.
        teaViewModel.teaCategoryId.value = args.code;

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * First touched in loadData, which also creates teaViewModel so the adapter shares its
     * teaList.
     */
    val teaAdapter by lazy {
        TeaAdapter(teaViewModel.teaList).apply {
            itemClickListener = PlanAddTeaAction(this@PlanAddTeaFragment)
        }
    }


    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                //返回上一页
                this.finishScreen()

            }
            R.id.btn_confirm -> {
                // With nothing chosen the page still closes, but the listener for "requestKey_tea"
                // receives no result.
                if (teaName.isNotEmpty()) {
                    parentFragmentManager.setFragmentResult(
                        "requestKey_tea", bundleOf(
                            "teaName" to teaName,
                            "teaCode" to teaCode
                        )
                    )
                }
                //返回上一页
                this.finishScreen()

            }

        }
    }
}

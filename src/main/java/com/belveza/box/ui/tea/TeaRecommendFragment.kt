/*
 * Shows the user's common drinks at the top and a browsable list of categories, subcategories and
 * drinks below. The lazily built adapters share the view model's collections, and click and drag
 * handlers get this fragment to act on. loadData wires the views, adapters and result observers,
 * then posts a refresh after 50 ms. The name and effect tabs set categoryTrigger to true or false.
 * The manage button enters edit mode on its first click; the next click sends the selected ids
 * through teaIdsTrigger.
 */
package com.belveza.box.ui.tea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentTeaRecommendBinding
import app.ui.base.BaseFragment
import app.tea.adapter.RecommendTeaAdapter
import app.tea.adapter.TopTeaAdapter
import app.tea.observers.AlphabetObserver
import app.tea.observers.CommonTeaObserver
import app.tea.observers.ManageModeObserver
import app.tea.observers.RefreshRunnable
import app.tea.observers.TeaListObserver2
import app.tea.observers.TeaRecommendAddHandler
import app.tea.observers.TeaRecommendCategoryCallback
import app.tea.observers.TeaRecommendCategorySelector
import app.tea.observers.TeaRecommendDragCallback
import app.tea.observers.TeaRecommendRemoveHandler
import app.tea.observers.TeaRecommendViewModel
import app.tea.adapter2.CategoryAdapter
import app.tea.adapter2.SubclassAdapter
import com.belveza.box.R
import com.google.android.flexbox.FlexboxLayoutManager

class TeaRecommendFragment : BaseFragment<FragmentTeaRecommendBinding>(), View.OnClickListener {

    /**
     * Built with a plain constructor rather than through a ViewModelProvider, so its state lives
     * only as long as this fragment instance.
     */
    val viewModel: TeaRecommendViewModel by lazy {
        TeaRecommendViewModel()
    }

    val topTeaAdapter: TopTeaAdapter by lazy {
        // The adapter reads viewModel.commonTeas directly, and a tap on an item goes to the remove
        // handler.
        TopTeaAdapter(viewModel.commonTeas).apply {
            itemClickListener = TeaRecommendRemoveHandler(this@TeaRecommendFragment)
        }
    }

    private val itemTouchHelper: ItemTouchHelper by lazy {
        // The drag callback gets the fragment, and loadData attaches this helper to the top drink
        // list.
        ItemTouchHelper(TeaRecommendDragCallback(this@TeaRecommendFragment))
    }

    private val topTeaLayoutManager: FlexboxLayoutManager by lazy {
        // In Flexbox terms these values mean wrap, row direction and start alignment, so items
        // flow left to right and break onto new lines.
        FlexboxLayoutManager(context).apply {
            flexWrap = 1
            flexDirection = 0
            justifyContent = 0
        }
    }

    /**
     * A second, identical manager is needed because a RecyclerView layout manager can be attached
     * to only one RecyclerView at a time.
     */
    private val teaLayoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context).apply {
            flexWrap = 1
            flexDirection = 0
            justifyContent = 0
        }
    }

    val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(viewModel.categories).apply {
            itemClickListener = TeaRecommendCategorySelector(this@TeaRecommendFragment)
        }
    }

    val subclassAdapter: SubclassAdapter by lazy {
        SubclassAdapter(viewModel.categoryList).apply {
            itemClickListener = TeaRecommendCategoryCallback(this@TeaRecommendFragment)
        }
    }

    val teaAdapter: RecommendTeaAdapter by lazy {
        // The adapter gets both the drink items and teaIds, and its add handler receives the
        // adapter as well as the fragment.
        RecommendTeaAdapter(viewModel.items, viewModel.teaIds).apply {
            itemClickListener = TeaRecommendAddHandler(this, this@TeaRecommendFragment)
        }
    }

    //当前页面的绑定对象，须在创建绑定之后使用
    private val viewBinding: FragmentTeaRecommendBinding
        get() = binding!! as FragmentTeaRecommendBinding

    public override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentTeaRecommendBinding {
        // The passed inflater and container are ignored; the fragment's own layoutInflater
        // inflates the root with no parent.
        return FragmentTeaRecommendBinding.inflate(layoutInflater)
    }

    public override fun loadData() {

        viewBinding.includeTitle.titleText.text = "常用饮品"
        viewBinding.includeTitle.backImage.setOnClickListener(this)
        viewBinding.tvManage.setOnClickListener(this)
        viewBinding.tvTitleName.setOnClickListener(this)
        viewBinding.tvTitleEffect.setOnClickListener(this)
        // The touch helper goes on the top drink list only, so drag handling applies to the common
        // drinks and not to the lists below.
        itemTouchHelper.attachToRecyclerView(viewBinding.recyclerViewTopTea)
        viewBinding.recyclerViewTopTea.layoutManager = topTeaLayoutManager
        viewBinding.recyclerViewTopTea.adapter = topTeaAdapter
        viewBinding.recyclerViewCategory.adapter = categoryAdapter
        viewBinding.recyclerViewSubclass.adapter = subclassAdapter
        viewBinding.recyclerViewTea.layoutManager = teaLayoutManager
        viewBinding.recyclerViewTea.adapter = teaAdapter
        // Each observer is bound to this fragment as lifecycle owner, so callbacks stop when it is
        // destroyed.
        viewModel.commonTeaResult.observe(this, CommonTeaObserver(this))
        viewModel.uploadResult.observe(this, ManageModeObserver(this))
        viewModel.categoryResult.observe(this, AlphabetObserver(this))
        viewModel.categoryInfoResult.observe(this, TeaListObserver2(this))
        // The refresh runs on the main thread about 50 ms after being queued on the top list's
        // view.
        viewBinding.recyclerViewTopTea.postDelayed(RefreshRunnable(this), 50L)
    }

    public override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finishScreen()
            R.id.tv_title_name -> {
                // An early return when this tab is already shown makes repeat taps do nothing, so
                // categoryTrigger is not set again.
                if (viewBinding.viewTitleName.visibility == View.VISIBLE) {
                    return
                }
                //选中名称分类
                viewBinding.tvTitleName.isSelected = true
                viewBinding.viewTitleName.visibility = View.VISIBLE
                //取消功效分类
                viewBinding.tvTitleEffect.isSelected = false
                viewBinding.viewTitleEffect.visibility = View.GONE
                //取消子分类
                viewBinding.recyclerViewSubclass.visibility = View.GONE
                //显示父分类
                viewBinding.recyclerViewCategory.visibility = View.VISIBLE
                //取消饮品列表
                viewBinding.recyclerViewTea.visibility = View.GONE
                // Clearing the pool drops cached drink row views, so the next list binds fresh
                // views instead of reusing old ones.
                viewBinding.recyclerViewTea.recycledViewPool.clear()
                //父分类名称触发数据回调
                viewModel.categoryTrigger.value = true
            }
            R.id.tv_title_effect -> {
                // Unlike the name tab, this branch leaves the subclass list's visibility
                // unchanged.
                if (viewBinding.viewTitleEffect.visibility == View.VISIBLE) {
                    return
                }
                //选中功效分类
                viewBinding.tvTitleEffect.isSelected = true
                viewBinding.viewTitleEffect.visibility = View.VISIBLE
                //取消名称分类
                viewBinding.tvTitleName.isSelected = false
                viewBinding.viewTitleName.visibility = View.GONE
                //功能类型父分类
                viewBinding.recyclerViewCategory.visibility = View.VISIBLE
                //取消饮品列表
                viewBinding.recyclerViewTea.visibility = View.GONE
                viewBinding.recyclerViewTea.recycledViewPool.clear()
                //父分类功效触发数据回调
                viewModel.categoryTrigger.value = false
            }
            R.id.tv_manage -> {
                // The button's selected state doubles as the edit-mode flag.
                if (viewBinding.tvManage.isSelected) {
                    val listIds = StringBuilder()
                    val ids = viewModel.teaIds
                    for (id in ids) {
                        listIds.append(id).append(",")
                    }
                    // Removes the trailing comma. For example, ids 3 and 7 build "3,7," and become
                    // "3,7", while no ids give an empty string.
                    if (listIds.isNotEmpty()) {
                        listIds.deleteCharAt(listIds.lastIndex)
                    }
                    // This branch does not leave edit mode itself; the button text and selection
                    // stay as they are here.
                    viewModel.teaIdsTrigger.value = listIds.toString()
                } else {
                    //进入编辑状态
                    viewBinding.tvManage.text = "保存"
                    viewBinding.tvManage.isSelected = true
                    viewBinding.tvCommonNumTips.visibility = View.GONE
                    viewBinding.viewDivider.visibility = View.GONE
                    viewBinding.groupContent.visibility = View.VISIBLE
                    topTeaAdapter.showFlags = true
                    topTeaAdapter.notifyDataSetChanged()
                    //唤醒名称分类
                    viewBinding.tvTitleName.callOnClick()
                }

            }

            else -> {}
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

    }

}

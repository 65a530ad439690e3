/*
 * Drives a discovery screen with three top tabs (drink, recommend, category) plus a search mode,
 * all in one view binding whose visibility flags also serve as the selection state. loadData
 * routes clicks to onClick, attaches adapters built over lists owned by FindViewModel, and
 * registers each LiveData observer once. Tab clicks toggle visibility, reset shared lists and
 * paging fields, and ask the view model for data through trigger values or fetchPage. Results go
 * to observer objects that are handed this fragment, and the paging fields are plain public fields
 * reachable from any helper holding it.
 */
package com.belveza.box.ui.find

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belveza.box.R
import app.databinding.FindFragmentBinding
import app.ui.base.BaseFragment
import app.find.fragment.CategoryObserver
import app.find.fragment.FindCategoryClickLambda
import app.find.fragment.FindCategoryLambda
import app.find.fragment.FindFocusRunnable
import app.find.fragment.FindSchemeClickLambda
import app.find.fragment.FindScrollListener
import app.find.fragment.FindSearchLambda
import app.find.fragment.FindTeaClickNavigator
import app.find.fragment.FindTeaClickNavigatorSecond
import app.find.fragment.FindViewModel
import app.find.fragment.LoadMoreObserver
import app.find.fragment.SubclassObserver
import app.find.fragment.TeaAlphabetObserver
import app.find.fragment.TeaListObserver
import app.ui.scheme.SchemeAdapter
import app.ui.scheme.SchemeGridAdapter
import app.tea.adapter2.CategoryAdapter
import app.tea.adapter2.SearchAdapter
import app.tea.adapter2.SubclassAdapter
import app.tea.adapter2.TeaMixedAdapter
import app.util3.LogUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 发现
 */
class FindFragment : BaseFragment<FindFragmentBinding>(), View.OnClickListener {

    /**
     * Created directly rather than through a ViewModelProvider, so it lives exactly as long as
     * this fragment object; every adapter below reads one of its lists, so first access to any
     * adapter also creates it.
     */
    val viewModel: FindViewModel by lazy {
        FindViewModel()
    }

    /**
     * Each adapter is given a list owned by viewModel; onClick clears those lists directly and
     * then calls notifyDataSetChanged on the matching adapter, e.g. schemes with recommendAdapter
     * and teaNames with effectAdapter.
     */
    val recommendAdapter: SchemeGridAdapter by lazy {
        SchemeGridAdapter(viewModel.schemes, true).apply {

            itemClickListener = FindSchemeClickLambda(this@FindFragment)
        }
    }

    val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(viewModel.categories, true).apply {

            itemClickListener = FindCategoryLambda(this@FindFragment)
        }
    }

    val subclassAdapter: SubclassAdapter by lazy {
        SubclassAdapter(viewModel.subCategories, true).apply {

            itemClickListener = FindCategoryClickLambda(this@FindFragment)
        }
    }

    val teaAdapter: TeaMixedAdapter by lazy {
        TeaMixedAdapter(viewModel.displayItems, true).apply {

            itemClickListener = FindTeaClickNavigator(this@FindFragment)
        }
    }

    /**
     * Lists viewModel.teas, the list that the empty-query branch of afterTextChanged clears.
     */
    val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(viewModel.teas, true).apply {

            itemClickListener = FindTeaClickNavigatorSecond(this@FindFragment)
        }
    }

    /**
     * The drink tab resets this adapter's selectedPosition to 0 whenever it empties teaNames.
     */
    val effectAdapter: SchemeAdapter by lazy {
        SchemeAdapter(viewModel.teaNames).apply {

            itemClickListener = FindSearchLambda(this@FindFragment)
        }
    }

    /**
     * Rows wrap and fill left to right from the start edge; only recyclerViewTea uses it, so tea
     * items flow into as many rows as they need. Being lazy, it reads context on first use in
     * loadData.
     */
    private val layoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context).apply {

            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    /**
     * One listener instance for the fragment's life; loadData clears all scroll listeners before
     * adding it and onDestroyView clears them again, so it is attached at most once at a time.
     */
    private val scrollListener: FindScrollListener by lazy {

        FindScrollListener(this@FindFragment)
    }

    @JvmField
    var page = 1
    @JvmField
    var hasMore = true
    @JvmField
    var needsReload = true
    @JvmField
    var keyword = ""

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FindFragmentBinding {
        // The binding built here is later read as binding!! and cast to FindFragmentBinding in
        // loadData, onClick and onDestroyView.
        return FindFragmentBinding.inflate(layoutInflater)
    }

    /**
     * 配置视图控件和数据
     */
    override fun loadData() {
        val b = binding!! as FindFragmentBinding

        // All eight clickable views route to onClick, which switches on the view id.
        b.tvCustom.setOnClickListener(this)
        b.viewCategoryTitleContainer.setOnClickListener(this)
        b.viewRecommendTitleContainer.setOnClickListener(this)
        b.viewDrinkTitleContainer.setOnClickListener(this)
        b.tvTitleName.setOnClickListener(this)
        b.tvTitleEffect.setOnClickListener(this)
        b.viewSearchContainer.setOnClickListener(this)
        b.tvCancel.setOnClickListener(this)

        //推荐茶谱
        b.recyclerViewRecommend.clearOnScrollListeners() // 防止重复监听
        b.recyclerViewRecommend.addOnScrollListener(scrollListener)
        b.recyclerViewRecommend.adapter = recommendAdapter

        //茶效果
        b.recyclerViewEffect.adapter = effectAdapter

        //分类
        b.recyclerViewCategory.adapter = categoryAdapter
        //分类子类
        b.recyclerViewSubclass.adapter = subclassAdapter
        //分类(佐甘醒神...)全部茶
        b.recyclerViewTea.layoutManager = layoutManager
        b.recyclerViewTea.adapter = teaAdapter

        //搜索全部茶
        b.recyclerViewSearch.adapter = searchAdapter

        // The tab handlers call editSearch.setText(""), which also runs afterTextChanged and so
        // sends an empty search to viewModel.
        b.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No implementation needed
            }

            override fun afterTextChanged(s: Editable?) {
                // The elvis binds tighter than the comparison, so this reads as "(s?.trim()?.length
                // ?: 0) > 0"; a null s yields false, and a whitespace-only query counts as empty.
                val isNotEmpty = s?.trim()?.length ?: 0 > 0
                if (isNotEmpty) {
                    LogUtil.d("搜索关键词:$s", "editSearch")
                    // Sends the untrimmed text: for " oolong " the trim only decides that the
                    // query is non-empty, and the spaces still reach search.
                    viewModel.search(s.toString())
                } else {
                    // An empty or whitespace-only query still calls search(""); the isNotEmpty
                    // check below skips clear and notify when there are no results to remove.
                    viewModel.search("")

                    if (viewModel.teas.isNotEmpty()) {
                        viewModel.teas.clear()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        // Each result is observed only when hasObservers() is false, so repeated loadData calls do not
        // register a second observer that would handle every emission twice.
        if (viewModel.teaCategoryResult.hasObservers().not()) {

            viewModel.teaCategoryResult.observe(this, CategoryObserver(this@FindFragment))
        }
        if (viewModel.recommendCategoryResult.hasObservers().not()) {

            viewModel.recommendCategoryResult.observe(this, TeaListObserver(this@FindFragment))
        }
        if (viewModel.teaInfoResult.hasObservers().not()) {

            viewModel.teaInfoResult.observe(this, TeaAlphabetObserver(this@FindFragment))
        }
        if (viewModel.teaSearchResult.hasObservers().not()) {

            viewModel.teaSearchResult.observe(this, SubclassObserver(this@FindFragment))
        }
        if (viewModel.pageResult.hasObservers().not()) {

            viewModel.pageResult.observe(this, LoadMoreObserver(this@FindFragment))
        }

        // The three title underlines act as the selected-tab state; when none is visible, as on
        // the first loadData, the drink tab is opened by simulating its click. On later calls a
        // tab is already marked, so the current tab is kept.
        if (b.viewLineDrinkTitle.visibility != View.VISIBLE && b.viewLineRecommendTitle.visibility != View.VISIBLE && b.viewLineCategoryTitle.visibility != View.VISIBLE) {

            b.viewDrinkTitleContainer.callOnClick() // 默认选中饮品
        }
    }

    /**
     * 点击事件统一处理
     */
    override fun onClick(v: View?) {
        // Each tab branch returns early if its underline or indicator is already visible, so a
        // repeated tap does not reset lists or re-request data.
        when (v?.id) {
            R.id.view_category_title_container -> {

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                // 判断分类标题是否已经选中
                if (b.viewLineCategoryTitle.visibility == View.VISIBLE) {

                    return
                }

                // 打印日志
                LogUtil.d("----------view_category_title_container--------")

                // 设置各个视图的可见性
                b.viewLineDrinkTitle.visibility = View.GONE
                b.viewLineRecommendTitle.visibility = View.GONE
                b.viewLineCategoryTitle.visibility = View.VISIBLE

                b.viewTitleName.visibility = View.GONE
                b.viewTitleEffect.visibility = View.GONE

                b.groupSearch.visibility = View.GONE
                b.groupTeaTitle.visibility = View.GONE
                b.groupTea.visibility = View.GONE

                // Clearing the search text runs afterTextChanged, which sends an empty search and
                // clears any search results.
                b.editSearch.setText("")
                b.recyclerViewEffect.visibility = View.VISIBLE
                b.recyclerViewRecommend.visibility = View.VISIBLE

                // Setting this trigger is the only data request in this branch; unlike the
                // recommend tab it resets no paging fields and clears no lists.
                viewModel.recommendCategoryTrigger.value = true
            }

            R.id.view_recommend_title_container -> {

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                // 判断推荐标题是否已经选中
                if (b.viewLineRecommendTitle.visibility == View.VISIBLE) {

                    return
                }

                // 打印日志
                LogUtil.d("----------view_recommend_title_container--------")

                // 设置各个视图的可见性
                b.viewLineDrinkTitle.visibility = View.GONE
                b.viewLineRecommendTitle.visibility = View.VISIBLE
                b.viewLineCategoryTitle.visibility = View.GONE

                b.viewTitleName.visibility = View.GONE
                b.viewTitleEffect.visibility = View.GONE

                b.groupSearch.visibility = View.GONE
                b.groupTeaTitle.visibility = View.GONE
                b.groupTea.visibility = View.GONE

                b.editSearch.setText("")
                b.recyclerViewEffect.visibility = View.GONE
                b.recyclerViewRecommend.visibility = View.VISIBLE

                // 重置分页状态并重新加载
                page = 1
                hasMore = true
                needsReload = true
                keyword = ""
                // schemes is cleared and recommendAdapter notified before fetchPage(1, "") is
                // called, so the old items are removed before page 1 is requested.
                viewModel.schemes.clear()
                recommendAdapter.notifyDataSetChanged()
                viewModel.fetchPage(page, "")
            }

            R.id.view_drink_title_container -> {

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                // 判断饮品标题是否已经选中
                if (b.viewLineDrinkTitle.visibility == View.VISIBLE) {

                    return
                }

                // 打印日志
                LogUtil.d("----------view_drink_title_container--------")

                // 设置各个视图的可见性
                b.viewLineDrinkTitle.visibility = View.VISIBLE
                b.viewLineRecommendTitle.visibility = View.GONE
                b.viewLineCategoryTitle.visibility = View.GONE

                b.recyclerViewEffect.visibility = View.GONE
                b.recyclerViewRecommend.visibility = View.GONE

                // 清空各类数据列表
                if (viewModel.teaNames.isNotEmpty()) {

                    // selectedPosition is reset to 0 together with the clear, so the effect list
                    // starts from its first position when refilled.
                    viewModel.teaNames.clear()
                    effectAdapter.apply {

                        selectedPosition = 0
                        notifyDataSetChanged()
                    }
                }
                if (viewModel.schemes.isNotEmpty()) {

                    viewModel.schemes.clear()
                    recommendAdapter.notifyDataSetChanged()
                }

                b.editSearch.setText("")
                b.groupSearch.visibility = View.GONE
                b.groupTeaTitle.visibility = View.VISIBLE
                b.groupTea.visibility = View.VISIBLE

                // Hiding viewTitleName before the simulated click below ensures the tv_title_name
                // branch passes its already-selected check and sets teaCategoryTrigger to true.
                b.viewTitleName.visibility = View.GONE
                b.viewTitleEffect.visibility = View.GONE
                b.recyclerViewSubclass.visibility = View.GONE

                // 默认选中 茶名
                b.tvTitleName.callOnClick()
            }

            R.id.tv_title_name -> {

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                // 判断是否已经选中
                if (b.viewTitleName.visibility == View.VISIBLE) {

                    return
                }

                // 打印日志
                LogUtil.d("----------tv_title_name--------")

                // 设置视图的可见性和选中状态
                b.tvTitleName.isSelected = true
                b.viewTitleName.visibility = View.VISIBLE
                b.tvTitleEffect.isSelected = false
                b.viewTitleEffect.visibility = View.GONE
                // Drops view holders cached for recyclerViewTea just before the tea list is hidden
                // and the category list shown; the effect tab does the same.
                b.recyclerViewTea.recycledViewPool.clear()

                b.recyclerViewSubclass.visibility = View.GONE
                b.recyclerViewCategory.visibility = View.VISIBLE
                b.recyclerViewTea.visibility = View.GONE

                // The name tab sets teaCategoryTrigger to true and the effect tab sets it to
                // false; both leave recyclerViewCategory visible and recyclerViewTea hidden.
                viewModel.teaCategoryTrigger.value = true
            }

            R.id.tv_title_effect -> {

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                // 判断是否已经选中
                if (b.viewTitleEffect.visibility == View.VISIBLE) {

                    return
                }

                // 打印日志
                LogUtil.d("----------tv_title_effect--------")

                // 设置视图的可见性和选中状态
                b.tvTitleEffect.isSelected = true
                b.viewTitleEffect.visibility = View.VISIBLE
                b.tvTitleName.isSelected = false
                b.viewTitleName.visibility = View.GONE
                b.recyclerViewTea.recycledViewPool.clear()

                b.recyclerViewCategory.visibility = View.VISIBLE
                // Unlike the name tab, recyclerViewSubclass keeps whatever visibility it had.
                b.recyclerViewTea.visibility = View.GONE

                viewModel.teaCategoryTrigger.value = false
            }

            //自定义
            R.id.tv_custom -> Unit

            // No already-open check here: tapping again reapplies the same visibility and posts
            // another FindFocusRunnable.
            R.id.view_search_container -> {
                LogUtil.d("----------view_search_container--------")

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                b.groupSearch.visibility = View.VISIBLE
                b.groupTeaTitle.visibility = View.GONE
                b.groupTea.visibility = View.GONE

                b.recyclerViewSubclass.visibility = View.GONE
                b.viewTitleName.visibility = View.GONE
                b.viewTitleEffect.visibility = View.GONE

                // post queues the runnable on the view's message queue, so it runs only after this
                // click handler has returned.
                b.editSearch.post(FindFocusRunnable(this))
            }

            R.id.tv_cancel -> {
                LogUtil.d("----------tv_cancel--------")

                // 隐藏键盘
                hideKeyboard()

                // 获取绑定对象
                val b = binding!! as FindFragmentBinding

                b.groupTeaTitle.visibility = View.VISIBLE
                b.groupSearch.visibility = View.GONE
                b.groupTea.visibility = View.VISIBLE

                // Clears the query, which through afterTextChanged also empties viewModel.teas and
                // refreshes searchAdapter.
                b.editSearch.setText("")

                // tvTitleName.isSelected, set by the two title tabs, decides what is restored:
                // with the name tab selected the subclass list stays hidden and the name indicator
                // shows; otherwise the effect indicator and recyclerViewSubclass are shown.
                if (b.tvTitleName.isSelected) {

                    b.recyclerViewSubclass.visibility = View.GONE
                    b.viewTitleName.visibility = View.VISIBLE
                    b.viewTitleEffect.visibility = View.GONE
                } else {

                    b.recyclerViewSubclass.visibility = View.VISIBLE
                    b.viewTitleName.visibility = View.GONE
                    b.viewTitleEffect.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val b = binding!! as FindFragmentBinding
        // Detaches the listener, which was built with this fragment, from the recommend list when
        // the view goes away; loadData adds it again on the next view.
        b.recyclerViewRecommend.clearOnScrollListeners()
    }
}

/*
 * Shows a list screen of teas with two tabs, a name tab and an effect tab, plus a search mode, all
 * inside one fragment. Four lazily built adapters wrap lists held by the view model, and each
 * adapter's item clicks go to a helper object given this fragment. loadData wires the click
 * handlers, opens the name tab, attaches the adapters and starts observing three LiveData sources.
 * onClick switches between the tabs and search by showing and hiding views. Setting
 * viewModel.loading to true or false tells the view model which tab is open.
 */
package com.belveza.box.ui.tea

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belveza.box.R
import com.belveza.box.databinding.FragmentTeaListBinding
import app.ui.base.BaseFragment
import app.tea.adapter2.CategoryAdapter
import app.tea.adapter2.SearchAdapter
import app.tea.adapter2.SubclassAdapter
import app.tea.adapter2.TeaMixedAdapter
import app.util3.LogUtil
import app.tea.observers.AlphabetListObserver
import app.tea.observers.RetryClickListener
import app.tea.observers.SearchFocusRunnable
import app.tea.observers.TeaCategoryObserver
import app.tea.observers.TeaListCategoryCallback
import app.tea.observers.TeaListCategorySelector
import app.tea.observers.TeaListInfoNavigator
import app.tea.observers.TeaListInfoNavigatorCopy
import app.tea.observers.TeaListObserver
import app.tea.observers.TeaListViewModel
import com.google.android.flexbox.FlexboxLayoutManager

class TeaListFragment : BaseFragment<FragmentTeaListBinding>(), View.OnClickListener {

    /**
     * Built directly rather than through a provider, so each fragment instance holds its own view
     * model.
     */
    val viewModel: TeaListViewModel by lazy {
        TeaListViewModel()
    }

    /**
     * Each adapter wraps a view model list itself, not a copy, so changes to that list show after
     * the matching notify call.
     */
    val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(viewModel.categories).apply {
            itemClickListener = TeaListCategorySelector(this@TeaListFragment)
        }
    }

    val subclassAdapter: SubclassAdapter by lazy {
        SubclassAdapter(viewModel.categoryList).apply {
            itemClickListener = TeaListCategoryCallback(this@TeaListFragment)
        }
    }

    val teaAdapter: TeaMixedAdapter by lazy {
        TeaMixedAdapter(viewModel.items).apply {
            itemClickListener = TeaListInfoNavigator(this@TeaListFragment)
        }
    }

    val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(viewModel.teaList).apply {
            itemClickListener = TeaListInfoNavigatorCopy(this@TeaListFragment)
        }
    }

    /**
     * The Flexbox settings are raw Int values. The tea list is the only RecyclerView in this code
     * that gets an explicit layout manager.
     */
    private val teaLayoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context).apply {
            flexWrap = 1
            flexDirection = 0
            justifyContent = 0
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeaListBinding {
        // Uses the fragment's own layoutInflater and passes no container, so the view is not
        // attached to a parent here.
        val binding = FragmentTeaListBinding.inflate(layoutInflater)
        return binding
    }

    override fun loadData() {
        binding.includeTitle.imgBack.setOnClickListener(this)
        binding.root.setOnClickListener(RetryClickListener(this@TeaListFragment))
        binding.tvTitleName.setOnClickListener(this)
        binding.tvTitleEffect.setOnClickListener(this)
        binding.viewSearchContainer.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)

        // Runs the tv_title_name branch of onClick, which opens the name tab and sets loading to
        // true. If viewTitleName is already VISIBLE, that branch returns early and nothing is
        // loaded.
        binding.tvTitleName.callOnClick()

        binding.recyclerViewCategory.adapter = categoryAdapter
        binding.recyclerViewSubclass.adapter = subclassAdapter
        binding.recyclerViewTea.apply {
            layoutManager = teaLayoutManager
            adapter = teaAdapter
        }
        binding.recyclerViewSearch.adapter = searchAdapter
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null or blank entry such as "   " trims to length 0, so it clears the results
                // instead of searching.
                if ((s?.trim()?.length ?: 0) > 0) {
                    LogUtil.d("搜索关键词:${s}", "editSearch")
                    viewModel.teaSearch(s.toString())
                } else {
                    // Skips the notify call when there is nothing to clear, so repeated blank
                    // edits do no work.
                    if (viewModel.teaList.isNotEmpty()) {
                        viewModel.teaList.clear()
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // Observing with viewLifecycleOwner ties these observers to the view's lifecycle, so they
        // stop when the view is destroyed.
        viewModel.categoryLiveData.observe(viewLifecycleOwner, TeaListObserver(this))
        viewModel.categoryInfo.observe(viewLifecycleOwner, AlphabetListObserver(this))
        viewModel.searchResult.observe(viewLifecycleOwner, TeaCategoryObserver(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finishScreen()
            R.id.tv_title_name -> {
                // A second tap on the tab that is already open does nothing. Without this guard,
                // loading would be set again.
                if (binding.viewTitleName.visibility == View.VISIBLE) return
                binding.tvTitleName.isSelected = true
                binding.viewTitleName.visibility = View.VISIBLE
                binding.tvTitleEffect.isSelected = false
                binding.viewTitleEffect.visibility = View.GONE
                binding.recyclerViewSearch.visibility = View.GONE
                binding.recyclerViewSubclass.visibility = View.GONE
                binding.recyclerViewCategory.visibility = View.VISIBLE
                binding.recyclerViewTea.visibility = View.GONE
                // Drops cached tea item views before the other tab fills the list with different
                // content.
                binding.recyclerViewTea.recycledViewPool.clear()
                viewModel.loading.value = true
            }
            // Unlike the name branch, this one leaves recyclerViewSubclass as it is and sets
            // loading to false.
            R.id.tv_title_effect -> {
                if (binding.viewTitleEffect.visibility == View.VISIBLE) return
                binding.tvTitleEffect.isSelected = true
                binding.viewTitleEffect.visibility = View.VISIBLE
                binding.tvTitleName.isSelected = false
                binding.viewTitleName.visibility = View.GONE
                binding.recyclerViewSearch.visibility = View.GONE
                binding.recyclerViewCategory.visibility = View.VISIBLE
                binding.recyclerViewTea.visibility = View.GONE
                binding.recyclerViewTea.recycledViewPool.clear()
                viewModel.loading.value = false
            }
            R.id.view_search_container -> {
                // Search mode hides both tab views, so neither tab is marked as open until cancel
                // restores one.
                binding.groupSearch.visibility = View.VISIBLE
                binding.groupSearchTips.visibility = View.GONE
                binding.recyclerViewSearch.visibility = View.VISIBLE
                binding.recyclerViewCategory.visibility = View.GONE
                binding.recyclerViewSubclass.visibility = View.GONE
                binding.recyclerViewTea.visibility = View.GONE
                binding.viewTitleName.visibility = View.GONE
                binding.viewTitleEffect.visibility = View.GONE

                // Posting defers the focus step until after these visibility changes are
                // processed, rather than running it while the search group is still being shown.
                binding.editSearch.post(SearchFocusRunnable(this))
            }
            R.id.tv_cancel -> {
                hideKeyboard()
                binding.groupSearchTips.visibility = View.VISIBLE
                binding.groupSearch.visibility = View.GONE
                binding.recyclerViewSearch.visibility = View.GONE
                // The open tab is read from tvTitleName.isSelected, because the tab indicator
                // views were all hidden when search opened.
                if (binding.tvTitleName.isSelected) {
                    binding.recyclerViewSubclass.visibility = View.GONE
                    binding.viewTitleName.visibility = View.VISIBLE
                    binding.viewTitleEffect.visibility = View.GONE
                } else {
                    binding.recyclerViewSubclass.visibility = View.VISIBLE
                    binding.viewTitleName.visibility = View.GONE
                    binding.viewTitleEffect.visibility = View.VISIBLE
                }
                binding.recyclerViewCategory.visibility = View.VISIBLE
                // Cancel shows the tea list in both cases, while the tab branches hide it.
                binding.recyclerViewTea.visibility = View.VISIBLE
            }
        }
    }

    /** Loads the open tab again (a tap on the page, RetryClickListener). */
    fun refresh() {
        // Assigning loading its own current value sets it again without changing which tab it
        // names: true for the name tab, false for the effect tab.
        viewModel.loading.value = viewModel.loading.value
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

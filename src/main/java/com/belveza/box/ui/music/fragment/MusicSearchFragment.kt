/*
 * Runs a music search screen. loadData wires the back, search and delete buttons and the keyboard
 * action to handlers on this fragment. It attaches three lazily built adapters whose click
 * listeners also receive the fragment, and feeds the history and hot-word lists from MusicApi
 * observers tied to the view lifecycle. A search sends the box text to MusicApi, and the callback
 * wrapping this fragment receives the outcome. Emptying the box switches the screen from the
 * results list back to the history and hot-search group.
 */
package com.belveza.box.ui.music.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import app.api.MusicApi
import app.databinding.FragmentMusicSearchBinding
import app.ui.dialog.ClearHistoryDialog
import app.ui.base.BaseFragment
import app.main.core.ui.music.adapter.HotSearchAdapter
import app.main.core.ui.music.adapter.SearchHistoryAdapter
import app.main.core.ui.music.adapter.SearchResultAdapter
import app.main.core.ui.music.search.ClearHistoryAction
import app.main.core.ui.music.search.HistoryItemClickListener
import app.main.core.ui.music.search.HotSearchItemClickListener
import app.main.core.ui.music.search.SearchEditorActionListener
import app.main.core.ui.music.search.SearchModel
import app.main.core.ui.music.search.SearchRequestParams
import app.main.core.ui.music.search.SearchResultCallback
import app.main.core.ui.music.search.SearchResultClickListener
import app.util3.ToastUtils
import app.media.sdk.model.SearchConfig
import app.media.sdk.model.SearchResultItem

import com.belveza.box.R

class MusicSearchFragment : BaseFragment<FragmentMusicSearchBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val model by lazy { SearchModel() }

    /**
     * Public list passed to searchResultAdapter when that adapter is first built.
     */
    val searchResults = ArrayList<SearchResultItem>()

    val searchResultAdapter by lazy {
        SearchResultAdapter(searchResults).apply {
            setListener(SearchResultClickListener(this@MusicSearchFragment))
        }
    }

    private val historyAdapter by lazy {
        SearchHistoryAdapter().apply {
            setListener(HistoryItemClickListener(this@MusicSearchFragment))
        }
    }

    private val hotSearchAdapter by lazy {
        HotSearchAdapter().apply {
            setListener(HotSearchItemClickListener(this@MusicSearchFragment))
        }
    }

    /**
     * requireActivity() throws if the fragment is not attached, so the first touch of this value
     * must happen while attached; onClick and onPause are where it is reached.
     */
    private val clearHistoryDialog by lazy {
        ClearHistoryDialog(requireActivity()).apply {
            binding.tvContent.text = "是否清空所有搜索记录？"
            setPositiveAction(ClearHistoryAction.instance)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMusicSearchBinding {
        return FragmentMusicSearchBinding.bind(layoutInflater.inflate(R.layout.fragment_music_search, null, false))
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * if the fragment itself lives on.
     */
    override fun loadData() {
        binding.imgBtnBack.setOnClickListener(this)
        binding.imgDelete.setOnClickListener(this)
        binding.imgSearch.setOnClickListener(this)
        binding.editSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An emptied search box brings back history and hot searches
                if (s == null || s.isEmpty()) {
                    binding.groupSearch.visibility = View.VISIBLE
                    binding.recyclerViewSearch.visibility = View.GONE
                }
            }
        })

        binding.recyclerViewSearchHistory.adapter = historyAdapter
        binding.recyclerViewHotSearch.adapter = hotSearchAdapter
        binding.recyclerViewSearch.adapter = searchResultAdapter
        // The history and hot words as the service last gave them; both are asked for again here.
        MusicApi.searchHistory.observe(viewLifecycleOwner) { historyAdapter.setData(it) }
        MusicApi.hotWords.observe(viewLifecycleOwner) { hotSearchAdapter.setData(it) }
        MusicApi.loadSearchHistory()
        MusicApi.loadHotWords()
    }

    /**
     * The keyboard is hidden for every click, including ids that have no branch below.
     */
    override fun onClick(v: View?) {
        hideKeyboard()

        when (v?.id) {
            R.id.imgBtn_back -> {
                // navigateUp returns false when there is nothing to pop, and in that case the
                // whole activity is closed instead.
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }

            R.id.img_search -> {
                performSearch()
            }

            R.id.img_delete -> {
                clearHistoryDialog.show()
            }

            else -> {

            }
        }
    }

    /**
     * This keeps the dialog from staying up while the screen is paused; reading isShowing builds
     * the dialog if it was never shown.
     */
    override fun onPause() {
        super.onPause()
        if (clearHistoryDialog.isShowing) {
            clearHistoryDialog.dismiss()
        }
    }

    /**
     * The text is read as it stands, with no check, so an empty or blank key is still toasted and
     * sent to both calls.
     */
    fun performSearch() {
        val key = binding.editSearch.text.toString()
        ToastUtils.show("搜索$key")
        MusicApi.search(key, 1, 15, 1, 1, SearchRequestParams())
        // Only key varies between searches; every other argument is a fixed literal or a freshly
        // built default object.
        MusicApi.loadSearchResults(key, 1, 15, 2, 1, 1, 1, 0, "000000", 1, "00", 1, SearchConfig(), SearchResultCallback(this))
    }
}

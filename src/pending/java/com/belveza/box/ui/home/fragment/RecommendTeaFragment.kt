/*
 * Builds a screen with two tea lists, a top list that can be reordered by dragging and a
 * recommended list, both shown through adapters over lists held by TeaViewModel. initView wires
 * the buttons, adapters, drag helper and observers, then sets loadLiveData to true. Cancel leaves
 * the screen, and save joins the top list's codes into one comma-separated string for setSaveData.
 */
package com.belveza.box.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding

import box.app.main.databinding.FragmentRecommendTeaBinding
import app.ui.base.BaseFragment
import box.app.main.ui.home.page.ItemTouchCallback
import box.app.main.ui.home.page.RecommendStateObserver
import box.app.main.ui.home.page.RecommendTeaClickListener
import box.app.main.ui.home.page.TeaViewModel
import box.app.main.ui.home.page.TopTeaClickListener
import box.app.main.ui.home.page.TopTeaListObserver
import app.tea.adapter.RecommendTeaAdapter
import app.tea.adapter.TopTeaAdapter
import com.belveza.box.R

class RecommendTeaFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The view model and both adapters are lazy, so they are created on first access inside
     * initView; each adapter gets a click listener that holds this fragment.
     */
    val viewModel by lazy { TeaViewModel() }
    val topTeaAdapter by lazy { TopTeaAdapter(viewModel.topTeaList).apply { setOnItemClickListener(TopTeaClickListener(this@RecommendTeaFragment)) } }
    val recommendTeaAdapter by lazy { RecommendTeaAdapter(viewModel.recommendTeaList).apply { setOnItemClickListener(RecommendTeaClickListener(this@RecommendTeaFragment)) } }

    /**
     * binding must be the FragmentRecommendTeaBinding returned by onCreateBinding, or each cast
     * here throws.
     */
    override fun initView() {
        (binding!! as FragmentRecommendTeaBinding).btnCancel.setOnClickListener(this)
        (binding!! as FragmentRecommendTeaBinding).btnSave.setOnClickListener(this)

        // the top list can be reordered by dragging
        (binding!! as FragmentRecommendTeaBinding).recyclerViewTopTea.adapter = topTeaAdapter
        // itemTouchHelper is declared below, but as a lazy value it is built here on first access.
        itemTouchHelper.attachToRecyclerView((binding!! as FragmentRecommendTeaBinding).recyclerViewTopTea)
        (binding!! as FragmentRecommendTeaBinding).recyclerViewRecommendTea.adapter = recommendTeaAdapter
        viewModel.teaListLiveData.f(this, TopTeaListObserver(this))
        viewModel.stateLiveData.f(this, RecommendStateObserver(this))

        viewModel.loadLiveData.l(true)
    }

    val itemTouchHelper by lazy { ItemTouchHelper(ItemTouchCallback(this)) }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_cancel -> {
                // When f() returns false, the hosting activity is finished instead.
                if (!findNavController().f()) activity?.finish()
            }
            R.id.btn_save -> {
                // Codes are read in the top list's current order; for codes A, B, C the builder
                // first holds "A,B,C,".
                val stringBuilder = StringBuilder()
                for (tea in viewModel.topTeaList) {
                    stringBuilder.append(tea.code).append(",")
                }
                // drop the trailing separator
                if (stringBuilder.isNotEmpty()) {
                    // "A,B,C," becomes "A,B,C"; with an empty list the builder stays empty, and
                    // the guard keeps deleteCharAt from throwing.
                    stringBuilder.deleteCharAt(stringBuilder.lastIndex)
                }
                viewModel.setSaveData(stringBuilder.toString())
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): ViewBinding {
        return FragmentRecommendTeaBinding.inflate(layoutInflater)
    }
}

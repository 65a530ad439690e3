/*
 * Hosts the music main screen: a tab strip tied to a view pager of music pages, with back, search
 * and clear-history actions. MusicTabStrategy configures the tabs. The selected tab decides
 * whether search or clear is visible. Clear opens a confirmation dialog whose confirm listener is
 * given this fragment. The view model's clearResult is observed by ClearResultObserver, and the
 * dialog is dismissed on pause.
 */
package com.belveza.box.ui.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentMusicMainBinding
import app.ui.dialog.ClearHistoryDialog
import app.ui.base.BaseFragment
import core.app.kit.ui.music.adapter.MusicPagerAdapter
import core.app.kit.ui.music.model.ClearHistoryListener
import core.app.kit.ui.music.model.ClearResultObserver
import core.app.kit.ui.music.model.MusicMainViewModel
import core.app.kit.ui.music.model.MusicTabStrategy
import com.belveza.box.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MusicMainFragment : BaseFragment<FragmentMusicMainBinding>(),View.OnClickListener {

    private val vm: MusicMainViewModel by lazy { MusicMainViewModel() }
    private val pagerAdapter: MusicPagerAdapter by lazy { MusicPagerAdapter(this) }
    /**
     * Created on first use, which has to come after the fragment is attached because
     * requireActivity throws otherwise. The prompt text and the confirm listener are set only
     * once, here.
     */
    private val clearDialog: ClearHistoryDialog by lazy { ClearHistoryDialog(requireActivity()).apply {
            this.binding.tvContent.text = "清空所有最近播放歌曲？"
            this.setOnConfirmListener(ClearHistoryListener(this@MusicMainFragment))
    } }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMusicMainBinding =
        FragmentMusicMainBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.imgBtnBack.setOnClickListener(this)
        binding.imgBtnSearch.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        // The adapter has to be set before attach below, because TabLayoutMediator.attach throws
        // when the ViewPager2 has no adapter.
        binding.viewPagerMusic.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayoutMusic, binding.viewPagerMusic, MusicTabStrategy(this)).attach()
        binding.tabLayoutMusic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0 and 1 show search and hide clear, and position 2 does the reverse.
                // Any other position leaves both as they were. INVISIBLE keeps each view's space,
                // so the toolbar layout does not shift.
                when(tab?.position){
                    0,1 -> {
                        binding.tvClear.visibility = View.INVISIBLE
                        binding.imgBtnSearch.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.tvClear.visibility = View.VISIBLE
                        binding.imgBtnSearch.visibility = View.INVISIBLE
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view starts with one observer again.
        vm.clearResult.observe(viewLifecycleOwner, ClearResultObserver(this))
    }
    override fun onClick(v: View?) {
        if (v == null) return
        when(v.id) {
            R.id.imgBtn_back -> {
                 // navigateUp returns false when nothing is left to pop, and then the activity is
                 // finished.
                 if(!findNavController().navigateUp())
                     activity?.finish()
            }
            R.id.imgBtn_search -> {
                findNavController().navigate(R.id.action_music_to_search,null)
            }
            R.id.tv_clear -> clearDialog.show()
        }
    }


    override fun onPause() {
        super.onPause()
        // Reading isShowing creates the lazy dialog even if it was never opened. Dismissing here
        // keeps an open dialog from staying up over a paused screen.
        if (clearDialog.isShowing)
            clearDialog.dismiss()
    }

    companion object{
        const val START_INDEX = 0
    }
}

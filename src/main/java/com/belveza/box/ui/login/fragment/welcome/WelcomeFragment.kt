/*
 * Shows the welcome pages in a ViewPager2 above a row of dots, one dot per page, with a
 * highlighted cursor dot that slides along the row as the pages scroll. loadData does all the
 * wiring: it sets the adapter, registers the scroll callback, fills tabBar with dots and registers
 * a WelcomeLayoutListener holding this fragment. The scroll callback does nothing while
 * cursorHidden is true, and only building cursorView sets it to false.
 */
package com.belveza.box.ui.login.fragment.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerLayoutBinding
import app.ui.base.BaseFragment
import app.login.welcome.WelcomeEnterAction
import app.login.welcome.WelcomeLayoutListener
import app.login.welcome.WelcomeViewModel
import app.login.welcome.dialog.WelcomePageAdapter
import app.util3.LogUtil
import com.belveza.box.R

class WelcomeFragment : BaseFragment<PagerLayoutBinding>() {
    /**
     * Built on first use in loadData, and every item click goes to a WelcomeEnterAction holding
     * this fragment.
     */
    private val pagerAdapterHolder by lazy {
        WelcomePageAdapter().apply {
            itemClickListener = WelcomeEnterAction(this@WelcomeFragment)
        }
    }

    private val dotSize by lazy {
        resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
    }

    /**
     * Width and height are dotSize, with half a dotSize of margin on each side, so each dot takes
     * 2 * dotSize of row width. That is the distance the cursor moves per page.
     */
    val dotParams by lazy {
        LinearLayout.LayoutParams(dotSize, dotSize).apply {
            setMargins(dotSize / 2, 0, dotSize / 2, 0)
        }
    }

    private val viewModel by lazy {
        WelcomeViewModel()
    }

    var cursorHidden = true

    // Highlighted dot placed over the first point of the indicator row
    val cursorView by lazy {
        View(requireActivity()).apply {
            cursorHidden = false
            setBackgroundResource(R.drawable.shape_oval_1963e7)
            x = binding.tabBar.x + (dotSize / 2)
            y = binding.tabBar.y
        }
    }

    /**
     * Finishes the host activity and returns true.
     */
    override fun isGuidAnalysis(): Boolean {
        activity?.finish()
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): PagerLayoutBinding {
        return PagerLayoutBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding.viewPager.adapter = pagerAdapterHolder
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                LogUtil.d("position:$position---positionOffset:$positionOffset---positionOffsetPixels:$positionOffsetPixels")
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (cursorHidden) {
                    return
                }
                // Each dot takes its own size plus half a size of margin on both sides
                val offset = dotSize * 2 * (position + positionOffset)
                cursorView.apply {
                    layout(offset.toInt(), top, (offset + width).toInt(), bottom)
                }
            }
        })
        // Adds one grey dot for each item the adapter has at this point, all sharing the same
        // dotParams object.
        repeat(pagerAdapterHolder.itemCount) {
            binding.tabBar.addView(View(requireActivity()).apply { setBackgroundResource(R.drawable.shape_oval_white38) }, dotParams)
        }
        binding.tabBar.viewTreeObserver.addOnGlobalLayoutListener(WelcomeLayoutListener(this))
    }

    companion object {
        const val START_POSITION = 0
    }
}

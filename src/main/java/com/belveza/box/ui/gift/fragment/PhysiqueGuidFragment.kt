/*
 * Shows a hydration-test guide as one destination in the gift navigation flow. loadData sets the
 * title and makes this fragment the click listener for the back icon and the done button. In
 * onClick, back pops the stack or closes the activity, and done moves on to the gift info screen
 * by nav-graph action.
 */
package com.belveza.box.ui.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.FragmentPhysiqueGuidBinding
import app.ui.base.BaseFragment
import com.belveza.box.ui.gift.viewmodel.PhysiqueGuidViewModel

class PhysiqueGuidFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = FragmentPhysiqueGuidBinding.inflate(layoutInflater)

    private val viewModel by lazy { PhysiqueGuidViewModel() }


    /**
     * binding is typed as ViewBinding and cast to FragmentPhysiqueGuidBinding on each line, and
     * binding!! throws while it is null.
     */
    override fun loadData() {
        (binding!! as FragmentPhysiqueGuidBinding).includeTitle.titleText.text = "水分测试引导"
        (binding!! as FragmentPhysiqueGuidBinding).includeTitle.imgBack.setOnClickListener(this)
        (binding!! as FragmentPhysiqueGuidBinding).btnDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val controller = findNavController()
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
            }
            // Done navigates forward by action instead of popping back to the drink-gift screen
            // that opened this one.
            R.id.btn_done -> {
                val controller = findNavController()
                controller.navigate(R.id.action_physique_guid_to_gift_info, null)
            }
        }
    }

}

/*
 * Shows the gift details screen. loadData sets the title and routes clicks on back, the address
 * row and the start button to onClick. Back pops the navigation stack or closes the activity, the
 * address row navigates to the add-address screen, and start leaves the navigation graph for
 * HomeActivity.
 */
package com.belveza.box.ui.gift.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.FragmentGiftInfoBinding
import app.ui.base.BaseFragment
import com.belveza.box.ui.gift.viewmodel.GiftInfoViewModel
import com.belveza.box.ui.home.HomeActivity

class GiftInfoFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = FragmentGiftInfoBinding.inflate(layoutInflater)

    private val viewModel by lazy { GiftInfoViewModel() }


    /**
     * binding is typed as ViewBinding, so each access is cast to FragmentGiftInfoBinding, and
     * binding!! throws if it is null.
     */
    override fun loadData() {
        (binding!! as FragmentGiftInfoBinding).includeTitle.titleText.text = "礼包展示"
        (binding!! as FragmentGiftInfoBinding).includeTitle.imgBack.setOnClickListener(this)
        (binding!! as FragmentGiftInfoBinding).viewAddress.setOnClickListener(this)
        (binding!! as FragmentGiftInfoBinding).btnStart.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val controller = findNavController()
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
            }
            // Back and save on the add-address screen both pop its stack, which returns here when
            // it was reached through this action.
            R.id.view_address -> {
                val controller = findNavController()
                controller.navigate(R.id.action_gift_info_to_add_address, null)
            }
            // Starts HomeActivity with a plain intent and no flags, and does not finish the
            // current activity, so this screen is not closed here.
            R.id.btn_start -> {
                activity?.startActivity(Intent(requireContext(), HomeActivity::class.java))
            }
        }
    }

}

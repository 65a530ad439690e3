/*
 * Drives the drink-gift landing screen. loadData sets the title and routes taps on the back icon,
 * the physique view and the receive button to onClick. onClick either pops back, finishing the
 * activity when nothing can be popped, or navigates forward by nav-graph action to the physique
 * guide or the gift info screen.
 */
package com.belveza.box.ui.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.FragmentDrinkGiftBinding
import app.ui.base.BaseFragment
import com.belveza.box.ui.gift.viewmodel.DrinkGiftViewModel

class DrinkGiftFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = FragmentDrinkGiftBinding.inflate(layoutInflater)

    private val viewModel by lazy { DrinkGiftViewModel() }


    /**
     * Each line casts the ViewBinding-typed binding to FragmentDrinkGiftBinding, and binding!!
     * throws if the binding is null, so this needs a live view.
     */
    override fun loadData() {
        (binding!! as FragmentDrinkGiftBinding).includeTitle.titleText.text = "饮品礼包"
        (binding!! as FragmentDrinkGiftBinding).includeTitle.imgBack.setOnClickListener(this)
        (binding!! as FragmentDrinkGiftBinding).viewPhysique.setOnClickListener(this)
        (binding!! as FragmentDrinkGiftBinding).btnReceive.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // popBackStack returns false when there is no earlier destination, so the host
            // activity is closed instead.
            R.id.img_back -> {
                val controller = findNavController()
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
            }
            // Passes null arguments, so the physique guide gets no bundle, and navigate throws if
            // the action is not reachable from the current destination.
            R.id.view_physique -> {
                val controller = findNavController()
                controller.navigate(R.id.action_drink_gift_to_physique_guid, null)

            }
            R.id.btn_receive -> {
                val controller = findNavController()
                controller.navigate(R.id.action_drink_gift_to_gift_info, null)
            }
        }
    }

}

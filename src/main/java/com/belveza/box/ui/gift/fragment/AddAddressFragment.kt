/*
 * Runs the add-address screen inside a navigation graph. createBinding supplies the layout, and
 * loadData sets the title and registers this fragment as the click listener for the back icon and
 * the save button. onClick then sends both clicks back through the NavController.
 */
package com.belveza.box.ui.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.FragmentAddAddressBinding
import app.ui.base.BaseFragment
import com.belveza.box.ui.gift.viewmodel.AddressViewModel

class AddAddressFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = FragmentAddAddressBinding.inflate(layoutInflater)

    private val viewModel by lazy { AddressViewModel() }


    /**
     * binding is declared as plain ViewBinding, so each access casts it to
     * FragmentAddAddressBinding, and binding!! throws while it is null.
     */
    override fun loadData() {
        (binding!! as FragmentAddAddressBinding).includeTitle.titleText.text = "新增收货地址"
        (binding!! as FragmentAddAddressBinding).includeTitle.imgBack.setOnClickListener(this)
        (binding!! as FragmentAddAddressBinding).btnSave.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val controller = findNavController()
                if (!controller.popBackStack()) {
                    // Nothing left to pop: close the host activity
                    activity?.finish()
                }
            }
            // Save takes the same path as back: it pops the stack, or finishes the activity when
            // popBackStack returns false.
            R.id.btn_save -> {
                val controller = findNavController()
                if (!controller.popBackStack()) {
                    activity?.finish()
                }
            }
        }
    }

}

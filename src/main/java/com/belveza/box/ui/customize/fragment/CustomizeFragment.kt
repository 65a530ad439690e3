/*
 * Shows the stored customize entries in a list and routes back and add taps through navigation.
 * loadData wires the clicks, hides the empty-state group, attaches the lazily built adapter over
 * customizeList, observes the view model's list, and then sets the trigger to start a load. A
 * Customize post on the event bus sets the same trigger again, so every reload takes one path.
 * Back pops the nav stack, or finishes the host activity when there is nothing left to pop.
 */
package com.belveza.box.ui.customize.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.bean.Customize
import app.databinding.CustomizeBinding as FragmentCustomizeBinding
import app.ui.base.BaseFragment
import app.customize.fragment.CustomizeListObserver
import app.customize.fragment.CustomizeNavLambda
import app.customize.fragment.CustomizeViewModel
import app.customize.adapter.CustomizeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomizeFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    private val presenter: CustomizeViewModel by lazy {
        CustomizeViewModel()
    }
    /**
     * Handed to the adapter when the adapter is first built, which happens on its first access in
     * loadData.
     */
    @JvmField val customizeList = mutableListOf<Customize>()
    val adapter: CustomizeAdapter by lazy {
        CustomizeAdapter(customizeList).apply {
            itemClickListener = CustomizeNavLambda(this@CustomizeFragment)
        }
    }

    override fun isDeviceBindStep3(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentCustomizeBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (binding!! as FragmentCustomizeBinding).imgBack.setOnClickListener(this)
        (binding!! as FragmentCustomizeBinding).btnAdd.setOnClickListener(this)
        (binding!! as FragmentCustomizeBinding).groupNoCustomize.visibility = View.INVISIBLE
        (binding!! as FragmentCustomizeBinding).recyclerViewCustomize.adapter = adapter
        // The observer is registered before the next line sets the trigger, so the first load's
        // result already has an observer. Tying it to viewLifecycleOwner stops delivery once the
        // view is destroyed.
        presenter.customizeList.observe(viewLifecycleOwner, CustomizeListObserver(this))
        presenter.customizeTrigger.value = true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> findNavController().let { controller ->
                if (false == controller.popBackStack()) {
                    activity?.finish()
                }
            }

            R.id.btn_add -> findNavController().navigate(R.id.action_customize_to_add_customize, null)
        }
    }

    // Reload the list whenever a customize item is posted on the event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomizeEvent(customize: Customize) {
        presenter.customizeTrigger.value = true
    }

    companion object {
        const val defaultValue = 0
    }
}

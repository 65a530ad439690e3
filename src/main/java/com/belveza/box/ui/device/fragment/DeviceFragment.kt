/*
 * Lists the devices held by the view model and leads to binding a new one. The adapter is built
 * directly over presenter.devices, and its item taps go to DeviceSelectAction. loadData wires the
 * clicks, attaches the adapter and observes deviceListData, while onStart assigns the load
 * trigger. Back pops the nav stack, or finishes the host activity when there is nothing left to
 * pop.
 */
package com.belveza.box.ui.device.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belveza.box.R
import com.belveza.box.databinding.FragmentDeviceBinding
import app.ui.base.BaseFragment
import com.belveza.box.ui.bind.BindActivity
import app.device.adapter.DeviceAdapter
import app.device.info.DeviceListObserver
import app.device.info.DeviceListViewModel
import app.device.info.DeviceSelectAction

//设备信息显示
class DeviceFragment : BaseFragment<ViewBinding>(), View.OnClickListener {
    val presenter: DeviceListViewModel by lazy {
        DeviceListViewModel()
    }

    val adapter: DeviceAdapter by lazy {
        DeviceAdapter(presenter.devices).apply {
            itemClickListener = DeviceSelectAction(this@DeviceFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        //加载数据
        presenter.loadData.value = ""
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentDeviceBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (binding!! as FragmentDeviceBinding).imgBack.setOnClickListener(this)
        (binding!! as FragmentDeviceBinding).btnAdd.setOnClickListener(this)

        (binding!! as FragmentDeviceBinding).recyclerViewDeviceInfo.adapter = adapter
        // Observing with the view as owner ties delivery to its lifecycle, so a recreated view adds no second observer.
        presenter.deviceListData.observe(viewLifecycleOwner, DeviceListObserver(this))
    }


    override fun onClick(view: View) {
        when (view.id) {
            // activity?.run skips the launch while the fragment is detached, where requireContext
            // would throw.
            R.id.btn_add -> activity?.run {
                startActivity(Intent(requireContext(), BindActivity::class.java))
            }

            R.id.img_back -> findNavController().let { controller ->
                if (false == controller.popBackStack()) {
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        const val defaultValue = 0
        const val DEFAULT_CODE = defaultValue
    }
}

/*
 * Second step of the binding flow, with the same title and listeners as step 1. Back depends on
 * the host activity: inside GuidActivity it pops the back stack to the guide's recorded start
 * destination, and otherwise it finishes the host. Next navigates to the device list.
 */
package com.belveza.box.ui.bind.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import app.databinding.FragmentDeviceBindStep2Binding
import app.ui.base.BaseFragment
import com.belveza.box.ui.guid.GuidActivity
import com.belveza.box.ui.guid.fragment.GuidStartFragment

/**
 * 绑定设备
 */
class DeviceBindStep2Fragment : BaseFragment<FragmentDeviceBindStep2Binding>(), View.OnClickListener {

    /**
     * Simulates a tap on the back image so this hook takes the same path as onClick, then returns
     * true.
     */
    override fun isGuidAnalysis(): Boolean {
        binding.includeTitle.imgBack.callOnClick()
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeviceBindStep2Binding.inflate(layoutInflater)

    override fun loadData() {
        binding.includeTitle.tvTitle.text = resources.getString(R.string.add_terminal)
        binding.includeTitle.imgBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                when (val host = activity) {
                    is GuidActivity -> {
                        GuidStartFragment.startDestinationId?.also { startDestinationId ->
                            val navigation = NavHostFragment.findNavController(this)
                            // inclusive is false, so the start destination stays on the stack and
                            // becomes the visible screen; when startDestinationId is null nothing
                            // happens.
                            navigation.popBackStack(startDestinationId.toInt(), false)
                        }
                    }

                    else -> {
                        host?.finish() // Back
                    }
                }

            }

            R.id.btn_next -> {
                val navigation = NavHostFragment.findNavController(this)
                navigation.navigate(R.id.action_device_bind_step2_to_device_list, null)
            }
        }

    }
}

/*
 * First step of the device-binding flow. loadData sets the title and registers this fragment as
 * the click listener for the back image and the next button. onClick then picks an action from the
 * clicked view's id: back returns through the Navigation controller, and next moves on to step 2.
 */
package com.belveza.box.ui.bind.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.belveza.box.R
import app.databinding.FragmentDeviceBindStep1Binding
import app.ui.base.BaseFragment

/**
 * 绑定设备
 */
class DeviceBindStep1Fragment : BaseFragment<FragmentDeviceBindStep1Binding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDeviceBindStep1Binding.inflate(layoutInflater)

    override fun loadData() {
        binding.includeTitle.tvTitle.text = resources.getString(R.string.add_terminal)
        binding.includeTitle.imgBack.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                val navigation = NavHostFragment.findNavController(this)
                // navigateUp returns false when there is no earlier destination to return to, so
                // the whole activity is closed instead.
                if (!navigation.navigateUp()) {
                    // Back
                    activity?.finish()
                }
            }

            R.id.btn_next -> {
                val navigation = NavHostFragment.findNavController(this)
                navigation.navigate(R.id.action_device_bind_step1_to_step2, null)
            }
        }

    }
}

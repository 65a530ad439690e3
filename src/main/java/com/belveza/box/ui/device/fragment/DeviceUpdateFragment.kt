/*
 * Shows a titled device-update screen whose back button navigates up, or closes the activity when
 * there is nothing to pop. After loadData runs, an UpdateViewRunnable that receives this fragment
 * is posted on groupFirst.
 */
package com.belveza.box.ui.device.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.ProfileCardBinding
import app.device.info.EmptyViewModel
import app.device.info.UpdateViewRunnable
import app.ui.base.BaseFragment
import com.belveza.box.R

class DeviceUpdateFragment : BaseFragment<ViewBinding>(), View.OnClickListener {

    private val viewModelFactory by lazy { EmptyViewModel() }

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
       // Inflates with the fragment's own layoutInflater and attaches to no parent.
       return ProfileCardBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        val binding = binding as ProfileCardBinding
        binding.listPanel.apply {
            titleText.text = resources.getString(R.string.device_update)
            backImage.setOnClickListener(this@DeviceUpdateFragment)
        }

        binding.run {
            // postDelayed runs the runnable on the main thread 800 ms after this call, not
            // immediately.
            groupFirst.postDelayed(UpdateViewRunnable(this@DeviceUpdateFragment), 800)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // 返回
            R.id.img_back -> {
                if (!findNavController().navigateUp()) {
                    activity?.finish()
                }
            }
        }
    }

}

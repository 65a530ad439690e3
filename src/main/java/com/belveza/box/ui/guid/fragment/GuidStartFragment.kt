/*
 * First guide screen. It stores the navigation destination it is shown on, hands the button click
 * to StartNavClickListener and sends view model results to GuidStartObserver. It then sets an
 * empty step value, and it turns back presses into a two-press exit.
 */
package com.belveza.box.ui.guid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonCardBinding
import app.ui.base.BaseFragment
import app.ui.guid.start.GuidStartObserver
import app.ui.guid.start.GuidStartViewModel
import app.ui.guid.start.StartNavClickListener
import app.util3.ToastUtils
import com.belveza.box.R
import kotlin.system.exitProcess

class GuidStartFragment : BaseFragment<ButtonCardBinding>() {

    companion object {
        /**
         * Shared by all instances and set in loadData; it stays null until then, or when the
         * controller reports no current destination.
         */
        @JvmField
        var startDestinationId: Int? = null
    }

    /**
     * Time in milliseconds of the last counted back press. It starts at 0, so the first press
     * always shows the toast.
     */
    var lastBackPressTime: Long = 0

    // A second back press within two seconds exits the app
    override fun isGuidAnalysis(): Boolean {
        // Example: a press at t=10000 stores 10000. A press at 11500 is not past 12000, so it
        // finishes the activity and ends the process. A press at 12500 instead starts a new
        // two-second window.
        return if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.show(getString(R.string.back_again_exit))
            true
        } else {
            activity?.finish()
            exitProcess(0)
        }
    }

    private val viewModel by lazy {
        GuidStartViewModel()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ButtonCardBinding {
        return ButtonCardBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        startDestinationId = findNavController().currentDestination?.id
        binding.button.setOnClickListener(StartNavClickListener(this))
        viewModel.resultData.observe(this, GuidStartObserver.INSTANCE)
        viewModel.stepData.value = ""
    }

}

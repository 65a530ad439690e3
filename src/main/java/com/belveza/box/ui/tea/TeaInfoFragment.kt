/*
 * Shows one tea's details, lets the user add it to or remove it from the saved list of tea codes,
 * and sends a brew command to a device. loadData sets up the click handlers and subscribes
 * observers to the view model's LiveData, then passes the teaId navigation argument to the view
 * model. Clicks write to viewModel.teaIds and viewModel.control, and the observers handle the
 * results.
 */
package com.belveza.box.ui.tea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.util3.ToastUtils.showToast
import app.databinding.FragmentTeaInfoBinding
import app.http.repository.UserManager
import app.ui.base.BaseFragment
import app.tea.observers.FavoriteToggleObserver
import app.tea.observers.TeaInfoFragmentArgs
import app.tea.observers.TeaInfoObserver
import app.tea.observers.TeaInfoSendObserver
import app.tea.observers.TeaInfoViewModel
import com.belveza.box.R
import com.belveza.box.bean.DeviceControl

class TeaInfoFragment : BaseFragment<FragmentTeaInfoBinding>(), View.OnClickListener {

    private val args by navArgs<TeaInfoFragmentArgs>()
    val viewModel by lazy { TeaInfoViewModel() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeaInfoBinding = FragmentTeaInfoBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.includeTitle.backImage.setOnClickListener(this)
        binding.tvAction.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)
        // The hasObservers checks stop repeated loadData calls from adding a second observer to
        // controlResult or uploadResult, while teaDetail gets a new observer on every call.
        if (!viewModel.controlResult.hasObservers())
            viewModel.controlResult.observe(this, TeaInfoSendObserver(this))
        viewModel.teaDetail.observe(this, TeaInfoObserver(this))
        if (!viewModel.uploadResult.hasObservers())
            viewModel.uploadResult.observe(this, FavoriteToggleObserver(this))

        viewModel.setTeaId(args.teaId)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finishScreen()
            R.id.tv_action -> {
                // Rebuild the saved tea code list with the current tea removed or appended
                val sb = StringBuilder()
                // A selected action means the tea is already saved, so the list is rebuilt without
                // its code: saved A,B,C with B current gives "A,C", and removing the only code
                // gives "".
                if (binding.tvAction.isSelected) {
                    UserManager.teaList.forEach {
                        if (viewModel.selectedTea?.teaCode != it.code) {
                            sb.append(it.code)
                            sb.append(",")
                        }
                    }
                    if (sb.isNotEmpty())
                        // Drops the trailing comma left by the loop.
                        sb.deleteAt(sb.lastIndex)
                } else {
                    // A size of 12 or more blocks the add, so the saved list never grows past 12
                    // codes.
                    if (UserManager.teaList.size > 11) {
                        "最多只能添加12个".showToast()
                        return
                    }
                    UserManager.teaList.forEach {
                        sb.append(it.code)
                        sb.append(",")
                    }
                    // The new code goes last, with no trailing comma.
                    sb.append(viewModel.selectedTea?.teaCode)
                }
                viewModel.teaIds.value = sb.toString()
            }
            // Nothing is sent while no tea is selected.
            R.id.btn_start -> viewModel.selectedTea?.apply {
                viewModel.control.value = DeviceControl(DeviceControl.BrewAction(tea))
            }
            R.id.tv_more -> {
                // Hides the button and expands the description to its full multi-line text.
                binding.tvMore.visibility = View.GONE
                binding.tvDesc.ellipsize = null
                binding.tvDesc.isSingleLine = false
            }
        }
    }

    companion object {
        @JvmField
        val defaultFlag = 0
    }
}

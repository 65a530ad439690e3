/*
 * Shows a confirmation screen whose back image and action button both report to onClick on this
 * fragment. Back returns to the destination id held in PlanInfoFragment.selectedIndex, or closes
 * the screen when none is stored. The action button clicks the plan container view of the hosting
 * MainActivity. loadData casts binding!!, so it must run only after createBinding has produced a
 * ButtonIncludeTextBinding.
 */
package com.belveza.box.ui.plan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.databinding.ButtonIncludeTextBinding
import app.ui.base.BaseFragment
import com.belveza.box.R
import com.belveza.box.ui.home.MainActivity

class PlanAddSuccessFragment : BaseFragment<ViewBinding>(), View.OnClickListener {


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = ButtonIncludeTextBinding.inflate(layoutInflater)

    override fun loadData() {
        (binding!! as ButtonIncludeTextBinding).contentInclude.titleText.text = "";
        (binding!! as ButtonIncludeTextBinding).contentInclude.backImage.setOnClickListener(this)
        (binding!! as ButtonIncludeTextBinding).actionButton.setOnClickListener(this)
    }

    @SuppressLint("RestrictedApi")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                //有记录的目的地时回退到该页，否则关闭当前页
                PlanInfoFragment.selectedIndex?.let {
                    // popBackStack returns a non-null Boolean, so the elvis branch runs only when
                    // selectedIndex is null, not when popping fails; inclusive false keeps that
                    // destination visible.
                    findNavController().popBackStack(it, false)
                } ?: this.finishScreen()
            }
            R.id.btn_inter -> {
                // In any other host activity the button does nothing.
                if (activity is MainActivity) {
                    (activity as MainActivity).binding.viewPlanContainer.callOnClick()
                }
            }

        }
    }


}

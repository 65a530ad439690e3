/*
 * Collects the user's height and sex on one onboarding screen, reading starting values from the
 * shared Repository.userSession and writing edits back into it. loadData wires every click to
 * onClick, seeds the ruler and mirrors the stored sex into two groups of selected views. onClick
 * toggles those groups and updates the session. Height is written only when the next button is
 * pressed, just before navigating to the birthday step.
 */
package com.belveza.box.ui.guid.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.RulerPageBinding
import app.http.repository.Repository
import app.ui.base.BaseFragment
import com.belveza.box.R

class BaseInfoFragment : BaseFragment<RulerPageBinding>(), View.OnClickListener{

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RulerPageBinding = RulerPageBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.includedLayout.titleText.text = "基本信息"

        binding.includedLayout.backImage.setOnClickListener(this)
        binding.separatorBottom.setOnClickListener(this)
        binding.separatorTop.setOnClickListener(this)
        binding.button.setOnClickListener(this)
        // Only updates the caption; the stored height is taken from curSelectNum when the next
        // button is pressed.
        binding.ruler.setOnNumSelectListener {
            binding.subtitleText.text = "${it}CM"
        }
        // Height is kept as a string, so toInt throws on a non-numeric value, while a missing
        // session or height falls back to 170.
        binding.ruler.curNum = Repository.userSession.value?.height?.toInt() ?: 170

        // Compared with the localized resource text, so any other stored value, including null,
        // leaves both view groups unselected.
        when(Repository.userSession.value?.sex){
            getString(R.string.boy)->{
                binding.separatorBottom.isSelected = true
                binding.secondImage.isSelected = true
                binding.valueText.isSelected = true
                binding.separatorTop.isSelected = false
                binding.firstImage.isSelected = false
                binding.titleText.isSelected = false
            }
            getString(R.string.girl)->{
                binding.separatorTop.isSelected = true
                binding.firstImage.isSelected = true
                binding.titleText.isSelected = true
                binding.separatorBottom.isSelected = false
                binding.secondImage.isSelected = false
                binding.valueText.isSelected = false
            }
            else->{
                binding.separatorBottom.isSelected = false
                binding.secondImage.isSelected = false
                binding.valueText.isSelected = false
                binding.separatorTop.isSelected = false
                binding.firstImage.isSelected = false
                binding.titleText.isSelected = false
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back->{
                // navigateUp returns false when there is nothing to pop back to, and then the
                // hosting activity is closed.
                if(!findNavController().navigateUp()){
                    this.activity?.finish()
                }
            }
            R.id.view_male->{
                binding.separatorBottom.isSelected = true
                binding.secondImage.isSelected = true
                binding.valueText.isSelected = true
                binding.separatorTop.isSelected = false
                binding.firstImage.isSelected = false
                binding.firstImage.isSelected = false
                binding.titleText.isSelected = false
                // Written on tap, but only when a session object exists; with a null session
                // nothing is stored.
                Repository.userSession.value?.sex = getString(R.string.boy)
            }
            R.id.view_female->{
                binding.separatorTop.isSelected = true
                binding.firstImage.isSelected = true
                binding.titleText.isSelected = true
                binding.separatorBottom.isSelected = false
                binding.secondImage.isSelected = false
                binding.valueText.isSelected = false
                Repository.userSession.value?.sex = getString(R.string.girl)
            }
            R.id.btn_next->{
                // Stores the current selection as text, e.g. 172 becomes "172", which loadData
                // later reads back with toInt.
                Repository.userSession.value?.height = binding.ruler.curSelectNum.toString()
                findNavController().navigate(R.id.action_base_info_to_birthday)
            }
        }
    }
}

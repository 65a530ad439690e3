/*
 * Single-choice filter menu over the nine text views in pop_moisture_menu, sized from dimen_88dp
 * by dimen_285dp. bindListeners makes the popup itself the click listener for every option and
 * marks tvAll as selected to start. Each click clears all nine selected flags, selects the tapped
 * view, and reports its index and label through dispatchResult. The popup then dismisses itself.
 * The choice is held only in the views' isSelected flags, so after a click at most one option
 * shows as selected.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import app.databinding.MoistureMenuBinding
import com.belveza.box.R

/**
 * Single-choice filter menu. The index passed to dispatchResult is fixed per view in onClick, from
 * 0 for tvAll to 8 for tvBmi.
 */
class MoistureMenuPopup(context: Context) : BasePopup<MoistureMenuBinding>(context), View.OnClickListener {

    /**
     * Binds the pop_moisture_menu layout as MoistureMenuBinding, the binding that
     * bindListeners and onClick read.
     */
    override fun inflateBinding(): MoistureMenuBinding {
        val binding = MoistureMenuBinding.bind(
            layoutInflater.inflate(R.layout.pop_moisture_menu, null)
        )
        return binding
    }

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_88dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_285dp)

    override fun bindListeners() {
        binding.tvAll.setOnClickListener(this)
        binding.tvWaterRate.setOnClickListener(this)
        binding.tvFatRate.setOnClickListener(this)
        binding.tvMuscleRate.setOnClickListener(this)
        binding.tvBoneWeight.setOnClickListener(this)
        binding.tvBmr.setOnClickListener(this)
        binding.tvVfal.setOnClickListener(this)
        binding.tvBodyAge.setOnClickListener(this)
        binding.tvBmi.setOnClickListener(this)

        // All is the starting choice; from here on, only onClick changes the selected flags.
        binding.tvAll.isSelected =true
    }

    override fun onClick(v: View?) {
        // Clearing every flag before the when keeps the choice single: a tap on tvBmr, for
        // example, leaves only tvBmr selected and calls dispatchResult(5, its text).
        binding.tvAll.isSelected = false
        binding.tvWaterRate.isSelected = false
        binding.tvFatRate.isSelected = false
        binding.tvMuscleRate.isSelected = false
        binding.tvBoneWeight.isSelected = false
        binding.tvBmr.isSelected = false
        binding.tvVfal.isSelected = false
        binding.tvBodyAge.isSelected = false
        binding.tvBmi.isSelected = false

        // A null view or an id outside the nine options matches no branch, so every option is left
        // unselected and nothing is dispatched before the popup closes.
        when (v?.id) {
            R.id.tv_all -> {
                binding.tvAll.isSelected = true
                // The label is read from the view when it is clicked, so the receiver gets the
                // fixed index together with the text the user actually saw.
                dispatchResult(0, binding.tvAll.text.toString())
            }
            R.id.tv_water_rate -> {
                binding.tvWaterRate.isSelected = true
                dispatchResult(1, binding.tvWaterRate.text.toString())
            }
            R.id.tv_fat_rate -> {
                binding.tvFatRate.isSelected = true
                dispatchResult(2, binding.tvFatRate.text.toString())
            }
            R.id.tv_muscle_rate -> {
                binding.tvMuscleRate.isSelected = true
                dispatchResult(3, binding.tvMuscleRate.text.toString())
            }
            R.id.tv_bone_weight -> {
                binding.tvBoneWeight.isSelected = true
                dispatchResult(4, binding.tvBoneWeight.text.toString())
            }
            R.id.tv_bmr -> {
                binding.tvBmr.isSelected = true
                dispatchResult(5, binding.tvBmr.text.toString())
            }
            R.id.tv_vfal -> {
                binding.tvVfal.isSelected = true
                dispatchResult(6, binding.tvVfal.text.toString())
            }
            R.id.tv_body_age -> {
                binding.tvBodyAge.isSelected = true
                dispatchResult(7, binding.tvBodyAge.text.toString())
            }
            R.id.tv_bmi -> {
                binding.tvBmi.isSelected = true
                dispatchResult(8, binding.tvBmi.text.toString())
            }
        }
        dismiss()
    }
}

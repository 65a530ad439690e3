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
     * bindListeners and onClick cast binding to MoistureMenuBinding, so this must return that
     * type.
     */
    override fun inflateBinding(): MoistureMenuBinding {
        val binding = MoistureMenuBinding.bind(
            layoutInflater.inflate(R.layout.pop_moisture_menu, null)
        )
        return binding
    }

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_88dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_285dp)

    /**
     * tvAll starts selected, so a fresh popup shows "all" as the current filter before any click.
     */
    override fun bindListeners() {
        (binding as MoistureMenuBinding).tvAll.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvWaterRate.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvFatRate.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvMuscleRate.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvBoneWeight.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvBmr.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvVfal.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvBodyAge.setOnClickListener(this)
        (binding as MoistureMenuBinding).tvBmi.setOnClickListener(this)

        (binding as MoistureMenuBinding).tvAll.isSelected =true
    }

    /**
     * Every item is cleared first so that at most one stays selected after the click. An id that
     * matches no branch leaves all items cleared, and the popup still dismisses.
     */
    override fun onClick(v: View?) {
        (binding as MoistureMenuBinding).tvAll.isSelected = false
        (binding as MoistureMenuBinding).tvWaterRate.isSelected = false
        (binding as MoistureMenuBinding).tvFatRate.isSelected = false
        (binding as MoistureMenuBinding).tvMuscleRate.isSelected = false
        (binding as MoistureMenuBinding).tvBoneWeight.isSelected = false
        (binding as MoistureMenuBinding).tvBmr.isSelected = false
        (binding as MoistureMenuBinding).tvVfal.isSelected = false
        (binding as MoistureMenuBinding).tvBodyAge.isSelected = false
        (binding as MoistureMenuBinding).tvBmi.isSelected = false

        // Callers get both a fixed index and the item's current label text. Renumbering a branch
        // changes what callers receive for that item.
        when (v?.id) {
            R.id.tv_all -> {
                (binding as MoistureMenuBinding).tvAll.isSelected = true
                dispatchResult(0, (binding as MoistureMenuBinding).tvAll.text.toString())
            }
            R.id.tv_water_rate -> {
                (binding as MoistureMenuBinding).tvWaterRate.isSelected = true
                dispatchResult(1, (binding as MoistureMenuBinding).tvWaterRate.text.toString())
            }
            R.id.tv_fat_rate -> {
                (binding as MoistureMenuBinding).tvFatRate.isSelected = true
                dispatchResult(2, (binding as MoistureMenuBinding).tvFatRate.text.toString())
            }
            R.id.tv_muscle_rate -> {
                (binding as MoistureMenuBinding).tvMuscleRate.isSelected = true
                dispatchResult(3, (binding as MoistureMenuBinding).tvMuscleRate.text.toString())
            }
            R.id.tv_bone_weight -> {
                (binding as MoistureMenuBinding).tvBoneWeight.isSelected = true
                dispatchResult(4, (binding as MoistureMenuBinding).tvBoneWeight.text.toString())
            }
            R.id.tv_bmr -> {
                (binding as MoistureMenuBinding).tvBmr.isSelected = true
                dispatchResult(5, (binding as MoistureMenuBinding).tvBmr.text.toString())
            }
            R.id.tv_vfal -> {
                (binding as MoistureMenuBinding).tvVfal.isSelected = true
                dispatchResult(6, (binding as MoistureMenuBinding).tvVfal.text.toString())
            }
            R.id.tv_body_age -> {
                (binding as MoistureMenuBinding).tvBodyAge.isSelected = true
                dispatchResult(7, (binding as MoistureMenuBinding).tvBodyAge.text.toString())
            }
            R.id.tv_bmi -> {
                (binding as MoistureMenuBinding).tvBmi.isSelected = true
                dispatchResult(8, (binding as MoistureMenuBinding).tvBmi.text.toString())
            }
        }
        // Runs for every click, including ids that match no branch, so each click reports at most
        // one selection and then closes the popup.
        dismiss()
    }
}

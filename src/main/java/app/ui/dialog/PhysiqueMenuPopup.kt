/*
 * Single-choice filter menu over ten text views in pop_physique_menu, sized from dimen_88dp by
 * dimen_310dp. The popup listens to every option itself, and tvAll starts out selected. Each click
 * clears all ten flags, selects the tapped view and reports its index and label through
 * dispatchResult. Indices run from 0 for tvAll to 9 for tvTeBing and follow the order of the when
 * branches, not the order in bindListeners, so tvYangXu is 3 and tvQiYu is 8. Selection lives only
 * in the views' isSelected flags.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import app.databinding.PhysiqueMenuBinding
import com.belveza.box.R

/**
 * Implements View.OnClickListener so that one onClick can handle all ten options by view id.
 */
class PhysiqueMenuPopup(context: Context) : BasePopup<PhysiqueMenuBinding>(context), View.OnClickListener {

    /**
     * Binds the pop_physique_menu layout as PhysiqueMenuBinding, the binding that
     * bindListeners and onClick read.
     */
    override fun inflateBinding(): PhysiqueMenuBinding {
        val binding = PhysiqueMenuBinding.bind(
            layoutInflater.inflate(R.layout.pop_physique_menu, null)
        )
        return binding
    }

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_88dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_310dp)

    override fun bindListeners() {
        binding.tvAll.setOnClickListener(this)
        binding.tvPingHe.setOnClickListener(this)
        binding.tvQiXu.setOnClickListener(this)
        binding.tvQiYu.setOnClickListener(this)
        binding.tvYinXu.setOnClickListener(this)
        binding.tvTanShi.setOnClickListener(this)
        binding.tvShiRe.setOnClickListener(this)
        binding.tvXueYu.setOnClickListener(this)
        binding.tvYangXu.setOnClickListener(this)
        binding.tvTeBing.setOnClickListener(this)

        // Default choice before any click; only onClick changes the flags after this.
        binding.tvAll.isSelected =true
    }

    override fun onClick(v: View?) {
        // Every flag is cleared first so that only the tapped option ends up selected; tapping
        // tvXueYu, for instance, selects just it and sends dispatchResult(7, its text).
        binding.tvAll.isSelected = false
        binding.tvPingHe.isSelected = false
        binding.tvQiXu.isSelected = false
        binding.tvYangXu.isSelected = false
        binding.tvYinXu.isSelected = false
        binding.tvTanShi.isSelected = false
        binding.tvShiRe.isSelected = false
        binding.tvXueYu.isSelected = false
        binding.tvQiYu.isSelected = false
        binding.tvTeBing.isSelected = false

        // A null view or an unlisted id falls through with every option unselected and no result
        // sent.
        when (v?.id) {
            R.id.tv_all -> {
                binding.tvAll.isSelected = true
                // The label is the view's current text, so the receiver gets both the fixed index
                // and the wording the user tapped.
                dispatchResult(0, binding.tvAll.text.toString())
            }
            R.id.tv_ping_he -> {
                binding.tvPingHe.isSelected = true
                dispatchResult(1, binding.tvPingHe.text.toString())
            }
            R.id.tv_qi_xu -> {
                binding.tvQiXu.isSelected = true
                dispatchResult(2, binding.tvQiXu.text.toString())
            }
            R.id.tv_yang_xu -> {
                binding.tvYangXu.isSelected = true
                dispatchResult(3, binding.tvYangXu.text.toString())
            }
            R.id.tv_yin_xu -> {
                binding.tvYinXu.isSelected = true
                dispatchResult(4, binding.tvYinXu.text.toString())
            }
            R.id.tv_tan_shi -> {
                binding.tvTanShi.isSelected = true
                dispatchResult(5, binding.tvTanShi.text.toString())
            }
            R.id.tv_shi_re -> {
                binding.tvShiRe.isSelected = true
                dispatchResult(6, binding.tvShiRe.text.toString())
            }
            R.id.tv_xue_yu -> {
                binding.tvXueYu.isSelected = true
                dispatchResult(7, binding.tvXueYu.text.toString())
            }
            R.id.tv_qi_yu -> {
                binding.tvQiYu.isSelected = true
                dispatchResult(8, binding.tvQiYu.text.toString())
            }
            R.id.tv_te_bing -> {
                binding.tvTeBing.isSelected = true
                dispatchResult(9, binding.tvTeBing.text.toString())
            }
        }
        // Runs after any click, whether or not a branch matched, so the popup closes with at most
        // one dispatchResult call.
        dismiss()
    }
}

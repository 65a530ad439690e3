package app.ui.dialog

import android.content.Context
import android.view.View
import app.databinding.PhysiqueMenuBinding
import com.belveza.box.R

/**
 * Single-choice filter menu with ten items. The indices 0 to 9 come from the order of the when
 * branches, not from the order listeners are bound.
 */
class PhysiqueMenuPopup(context: Context) : BasePopup<PhysiqueMenuBinding>(context), View.OnClickListener {

    /**
     * bindListeners and onClick cast binding to PhysiqueMenuBinding, so this must return that
     * type.
     */
    override fun inflateBinding(): PhysiqueMenuBinding {
        val binding = PhysiqueMenuBinding.bind(
            layoutInflater.inflate(R.layout.pop_physique_menu, null)
        )
        return binding
    }

    override fun getWidth(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_88dp)

    override fun getHeight(): Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_310dp)

    /**
     * tvQiYu is bound third here, yet onClick reports it as index 8. Only the when branches decide
     * the index. tvAll is pre-selected as the initial filter.
     */
    override fun bindListeners() {
        (binding as PhysiqueMenuBinding).tvAll.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvPingHe.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvQiXu.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvQiYu.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvYinXu.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvTanShi.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvShiRe.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvXueYu.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvYangXu.setOnClickListener(this)
        (binding as PhysiqueMenuBinding).tvTeBing.setOnClickListener(this)

        (binding as PhysiqueMenuBinding).tvAll.isSelected =true
    }

    /**
     * All ten items are cleared before one is set, keeping the selection exclusive. If the id
     * matches no branch, nothing is left selected.
     */
    override fun onClick(v: View?) {
        (binding as PhysiqueMenuBinding).tvAll.isSelected = false
        (binding as PhysiqueMenuBinding).tvPingHe.isSelected = false
        (binding as PhysiqueMenuBinding).tvQiXu.isSelected = false
        (binding as PhysiqueMenuBinding).tvYangXu.isSelected = false
        (binding as PhysiqueMenuBinding).tvYinXu.isSelected = false
        (binding as PhysiqueMenuBinding).tvTanShi.isSelected = false
        (binding as PhysiqueMenuBinding).tvShiRe.isSelected = false
        (binding as PhysiqueMenuBinding).tvXueYu.isSelected = false
        (binding as PhysiqueMenuBinding).tvQiYu.isSelected = false
        (binding as PhysiqueMenuBinding).tvTeBing.isSelected = false

        // Indices: tvAll 0, tvPingHe 1, tvQiXu 2, tvYangXu 3, tvYinXu 4, tvTanShi 5, tvShiRe 6,
        // tvXueYu 7, tvQiYu 8, tvTeBing 9. Callers receive that index together with the label
        // text.
        when (v?.id) {
            R.id.tv_all -> {
                (binding as PhysiqueMenuBinding).tvAll.isSelected = true
                dispatchResult(0, (binding as PhysiqueMenuBinding).tvAll.text.toString())
            }
            R.id.tv_ping_he -> {
                (binding as PhysiqueMenuBinding).tvPingHe.isSelected = true
                dispatchResult(1, (binding as PhysiqueMenuBinding).tvPingHe.text.toString())
            }
            R.id.tv_qi_xu -> {
                (binding as PhysiqueMenuBinding).tvQiXu.isSelected = true
                dispatchResult(2, (binding as PhysiqueMenuBinding).tvQiXu.text.toString())
            }
            R.id.tv_yang_xu -> {
                (binding as PhysiqueMenuBinding).tvYangXu.isSelected = true
                dispatchResult(3, (binding as PhysiqueMenuBinding).tvYangXu.text.toString())
            }
            R.id.tv_yin_xu -> {
                (binding as PhysiqueMenuBinding).tvYinXu.isSelected = true
                dispatchResult(4, (binding as PhysiqueMenuBinding).tvYinXu.text.toString())
            }
            R.id.tv_tan_shi -> {
                (binding as PhysiqueMenuBinding).tvTanShi.isSelected = true
                dispatchResult(5, (binding as PhysiqueMenuBinding).tvTanShi.text.toString())
            }
            R.id.tv_shi_re -> {
                (binding as PhysiqueMenuBinding).tvShiRe.isSelected = true
                dispatchResult(6, (binding as PhysiqueMenuBinding).tvShiRe.text.toString())
            }
            R.id.tv_xue_yu -> {
                (binding as PhysiqueMenuBinding).tvXueYu.isSelected = true
                dispatchResult(7, (binding as PhysiqueMenuBinding).tvXueYu.text.toString())
            }
            R.id.tv_qi_yu -> {
                (binding as PhysiqueMenuBinding).tvQiYu.isSelected = true
                dispatchResult(8, (binding as PhysiqueMenuBinding).tvQiYu.text.toString())
            }
            R.id.tv_te_bing -> {
                (binding as PhysiqueMenuBinding).tvTeBing.isSelected = true
                dispatchResult(9, (binding as PhysiqueMenuBinding).tvTeBing.text.toString())
            }
        }
        // Runs after any click, whether or not a branch matched, so the popup closes with at most
        // one dispatchResult call.
        dismiss()
    }
}

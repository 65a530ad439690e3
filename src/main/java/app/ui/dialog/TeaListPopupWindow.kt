/*
 * Full-screen popup with two test rows. The root and both rows share one click handler, which
 * reports the tapped row, if any, and always dismisses.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import app.databinding.PopTeaListBinding
import com.belveza.box.R

/**
 * Full-screen menu of the two tests. Results are dispatched as code 1 for the physique test and 2
 * for the water test, with null data; any tap dismisses.
 */
class TeaListPopupWindow(context: Context) : BasePopup<PopTeaListBinding>(context), View.OnClickListener {

    override fun inflateBinding(): PopTeaListBinding = PopTeaListBinding.inflate(layoutInflater)

    /**
     * -1 is MATCH_PARENT, so the popup covers the screen and a tap outside the rows reaches the
     * root, which dismisses.
     */
    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1

    override fun bindListeners() {
        binding.root.setOnClickListener(this)
        binding.viewPhysiqueTestContainer.setOnClickListener(this)
        binding.viewWaterTestContainer.setOnClickListener(this)
    }

    /**
     * A tap on the root matches neither id, so it reports nothing. Results are dispatched before
     * dismiss, so the listener runs while the popup is still showing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_physique_test_container -> dispatchResult(1, null)
            R.id.view_water_test_container -> dispatchResult(2, null)
        }
        dismiss()
    }
}

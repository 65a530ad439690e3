/*
 * Opens a drop-down menu under the tapped view. Position 4 shows the fragment's type popup, and
 * position 5 shows its status popup. Every other position is ignored.
 */
package app.healthy.target.plan

import android.view.View
import app.ui.dialog.MoistureMenuPopup
import app.ui.dialog.PhysiqueMenuPopup
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class ReportPopupAction(private val fragment: HealthyTargetReportFragment): (Int, Any?) -> Unit{
    override fun invoke(position:Int,anchorView:Any?) {
        when(position){
            4->{
                val menu =fragment.typePopup.value as MoistureMenuPopup
                // The anchor must be a View, and typePopup's value must be a MoistureMenuPopup, or
                // the casts throw.
                menu.showAsDropDown(anchorView as View)
            }
            5->{
                val menu =fragment.statusPopup.value as PhysiqueMenuPopup
                menu.showAsDropDown(anchorView as View)
            }
        }
    }
}

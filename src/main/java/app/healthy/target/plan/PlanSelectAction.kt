/*
 * Handles a tap on a plan row. It casts the item to HealthyPlan and routes by completestatus: "1",
 * "2" and "4" open the detail screen, and "3" opens the report screen. Both go through the
 * fragment's NavController with a Bundle of arguments.
 */
package app.healthy.target.plan

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import com.belveza.box.R
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.ui.target.fragment.HealthyTargetPlanFragment

class PlanSelectAction(private val fragment: HealthyTargetPlanFragment):( Int, Any?) -> Unit{
    override fun invoke(position:Int, data: Any?) {
        // A null item or a non-HealthyPlan item makes this cast throw before any navigation.
        val plan = data as HealthyPlan
        // A status outside "1" to "4" matches no branch, so the tap does nothing.
        when(plan.completestatus){
            "1"->{
                goDetail(plan)
            }
            "2"->{
                goDetail(plan)
            }
            "4"->{
                goDetail(plan)
            }
            "3"->{
                goReport(plan)
            }
        }
    }

    private fun goDetail(plan:HealthyPlan){
        val drinkNo = plan.drinkno
        // status "4" marks a stopped plan
        val isStop = plan.completestatus=="4"
        val navController = fragment.findNavController()
        val requestDate = Bundle()
        requestDate.putString("drinkNo",drinkNo)
        requestDate.putBoolean("isStop",isStop)
        // The detail destination reads the plan number under "drinkNo" and the stopped flag under
        // "isStop".
        navController.navigate(R.id.action_target_to_detail,requestDate)

    }
    private fun goReport(plan: HealthyPlan){
        //跳转报告
        val planNo = plan.drinkno
        val healthName =plan.startdate
        val completeDate = plan.enddate


        val navController = fragment.findNavController()
        // The report destination gets drinkno under "physiqueId" and startdate under "moistureId".
        val bundle = bundleOf(
            Pair("physiqueId", planNo),
            Pair("moistureId", healthName)
        )
        // "startDate" is filled from the plan's enddate, and "endDate" is set to an empty string.
        bundle.putString("startDate",completeDate)
        bundle.putString("endDate","")
        navController.navigate(R.id.action_target_to_target_report,bundle)
    }
}

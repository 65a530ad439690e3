/*
 * Handles physique charts the way the moisture observer handles moisture. It stores the fragment's
 * pageIndex and selectedStatus on the adapter, fills physiqueSeries from the result, replaces
 * physiqueDates with the "date" list and refreshes adapter item 5. Page 0 loads every non-empty
 * physique label, and any other page loads only its own label. On failure only the error message
 * is toasted.
 */
package app.healthy.target.plan

import androidx.lifecycle.Observer
import app.util3.GsonProvider
import app.util3.ToastUtils
import app.healthy.target.plan.adapter.HealthyTargetAdapter
import app.healthy.target.plan.adapter.PeriodFloatListToken
import app.healthy.target.plan.adapter.ReportStringListToken
import app.healthy.target.plan.adapter.TargetFloatListToken
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class PhysiqueDataObserver(
    private val fragment: HealthyTargetReportFragment
) : Observer<Result<Map<String, Any>>> {

    override fun onChanged(result: Result<Map<String, Any>>) {
        result.getOrNull()?.let { data ->
            val adapter = fragment.adapter
            val selectedIndex = fragment.pageIndex
            val selectedType = fragment.selectedStatus
            adapter.selectedPhysiqueIndex = selectedIndex
            adapter.physiqueSummary = selectedType
            // physiqueSeries is never cleared, so keys from earlier results remain until they are
            // overwritten.
            if (selectedIndex == 0) {
                HealthyTargetAdapter.physiqueLabels.forEach { label ->
                    if (label.isEmpty()) return@forEach
                    // A Gson round-trip turns the untyped map entry into a List<Float>.
                    val list = GsonProvider.getGson().fromJson<List<Float>>(
                        GsonProvider.getGson().toJson(data[label]),
                        PeriodFloatListToken().type
                    )
                    adapter.physiqueSeries[label] = list
                }
            } else {
                val target = HealthyTargetAdapter.physiqueLabels[selectedIndex]
                val list = GsonProvider.getGson().fromJson<List<Float>>(
                    GsonProvider.getGson().toJson(data[target]),
                    TargetFloatListToken().type
                )
                adapter.physiqueSeries[target] = list
            }
            val dates = GsonProvider.getGson().fromJson<List<String>>(
                GsonProvider.getGson().toJson(data["date"]),
                ReportStringListToken().type
            )
            // The list is cleared and refilled rather than reassigned, so the adapter keeps its
            // own list instance.
            adapter.physiqueDates.clear()
            adapter.physiqueDates.addAll(dates)
            adapter.notifyItemChanged(5)
        } ?: run {
            result.exceptionOrNull()?.message?.let { ToastUtils.show(it) }
        }
    }

}

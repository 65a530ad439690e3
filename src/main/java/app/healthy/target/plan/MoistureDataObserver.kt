/*
 * Copies a moisture chart result into the report fragment's adapter and refreshes adapter item 4.
 * It first records the fragment's selected index and type on the adapter. Index 0 loads a series
 * for every non-empty body label, and any other index loads only the series for its own label. The
 * date labels come from the "date" entry. Failures only toast the error message.
 */
package app.healthy.target.plan

import androidx.lifecycle.Observer
import app.util3.GsonProvider
import app.util3.ToastUtils
import app.healthy.target.plan.adapter.HealthyTargetAdapter
import app.healthy.target.plan.adapter.PlanFloatListToken
import app.healthy.target.plan.adapter.ReportFloatListToken
import app.healthy.target.plan.adapter.StringListTypeToken
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class MoistureDataObserver(
    private val fragment: HealthyTargetReportFragment
) : Observer<Result<Map<String, Any>>> {

    override fun onChanged(result: Result<Map<String, Any>>) {
        result.getOrNull()?.let { data ->
            val adapter = fragment.adapter
            val selectedIndex = fragment.selectedPosition
            val selectedType = fragment.selectedType
            adapter.selectedWaterIndex = selectedIndex
            adapter.summaryText = selectedType
            if (selectedIndex == 0) {
                HealthyTargetAdapter.bodyLabels.forEach { label ->
                    if (label.isEmpty()) return@forEach
                    val list = GsonProvider.getGson().fromJson<List<Float>>(
                        GsonProvider.getGson().toJson(data[label]),
                        ReportFloatListToken().type
                    )
                    adapter.moistureSeries[label] = list
                }
            } else {
                // selectedIndex must lie within bodyLabels, or this throws
                // IndexOutOfBoundsException.
                val target = HealthyTargetAdapter.bodyLabels[selectedIndex]
                val list = GsonProvider.getGson().fromJson<List<Float>>(
                    GsonProvider.getGson().toJson(data[target]),
                    PlanFloatListToken().type
                )
                // Only this label's entry is replaced; series for other labels stay from earlier
                // loads.
                adapter.moistureSeries[target] = list
            }
            val dates = GsonProvider.getGson().fromJson<List<String>>(
                GsonProvider.getGson().toJson(data["date"]),
                StringListTypeToken().type
            )
            adapter.moistureLabels.clear()
            adapter.moistureLabels.addAll(dates)
            adapter.notifyItemChanged(4)
        } ?: run {
            result.exceptionOrNull()?.message?.let { ToastUtils.show(it) }
        }
    }

}

/*
 * Turns a drink record result into scatter labels and three per-day time series on the report
 * fragment's adapter, then refreshes adapter item 2; failures only toast the error message.
 */
package app.healthy.target.plan

import androidx.lifecycle.Observer
import app.util3.GsonProvider
import app.util3.ToastUtils
import app.healthy.target.plan.adapter.StringListMapTypeToken
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class DrinkRecordObserver(
    private val fragment: HealthyTargetReportFragment
) : Observer<Result<Map<String, Any>>> {

    override fun onChanged(result: Result<Map<String, Any>>) {
        result.getOrNull()?.let { data ->
            val adapter = fragment.adapter
            adapter.firstSeries.clear()
            adapter.secondSeries.clear()
            adapter.thirdSeries.clear()
            adapter.scatterLabels.clear()
            data.forEach { (key, value) ->
                if (key == "therapySchedule") return@forEach
                adapter.scatterLabels.add(key)
                // Round-trips the untyped value through Gson JSON to read it as a map of string
                // lists.
                val record = GsonProvider.getGson().fromJson<Map<String, List<String>>>(
                    GsonProvider.getGson().toJson(value),
                    StringListMapTypeToken().type
                )
                // Each record kind is optional: a missing kind leaves that series without this
                // key, though the label is still added.
                record["makeTeaRecord"]?.let { raw ->
                    adapter.firstSeries[key] = adapter.parseTimes(raw)
                }
                record["bubbleMedicineRecord"]?.let { raw ->
                    adapter.secondSeries[key] = adapter.parseTimes(raw)
                }
                record["boilWaterRecord"]?.let { raw ->
                    adapter.thirdSeries[key] = adapter.parseTimes(raw)
                }
            }
            adapter.notifyItemChanged(2)
        } ?: run {
            result.exceptionOrNull()?.message?.let { ToastUtils.show(it) }
        }
    }

}

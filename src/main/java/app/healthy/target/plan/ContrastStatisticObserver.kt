/*
 * Rebuilds the adapter's block chart data from a contrast statistic result and refreshes adapter
 * item 3; on failure it only toasts the error message, if there is one.
 */
package app.healthy.target.plan

import androidx.lifecycle.Observer
import app.util3.GsonProvider
import app.util3.ToastUtils
import app.healthy.target.plan.adapter.IntMapTypeToken
import com.belveza.box.http.response.GetDrinkContrastStatisticResponse
import com.belveza.box.ui.target.fragment.HealthyTargetReportFragment

class ContrastStatisticObserver(
    private val fragment: HealthyTargetReportFragment
) : Observer<Result<GetDrinkContrastStatisticResponse.Body>> {

    override fun onChanged(result: Result<GetDrinkContrastStatisticResponse.Body>) {
        result.getOrNull()?.let { body ->
            val adapter = fragment.adapter
            val yScale = body.yScale
            val thermodynamicValue = body.thermodynamicValue
            adapter.blockLabelsFirst.clear()
            adapter.blockLabelsSecond.clear()
            adapter.blockData.clear()
            (1..8).forEach { index ->
                val label = yScale["t$index"].orEmpty()
                // Keeps at most five characters, so "08:00:00" becomes "08:00"; a missing key
                // gives an empty label.
                val time = if (label.length > 5) label.substring(0, 5) else label
                adapter.blockLabelsSecond.add(time)
            }
            thermodynamicValue.forEach { (date, value) ->
                val nodes = GsonProvider.getGson().fromJson<Map<String, Int>>(
                    GsonProvider.getGson().toJson(value),
                    IntMapTypeToken().type
                )
                // Slots run in reverse key order, with slot 0 reading t8 and slot 7 reading t1,
                // and absent keys count as 0.
                adapter.blockData[date] = List(8) { index -> nodes["t${8 - index}"] ?: 0 }
                // Keeps the text after the first hyphen; with no hyphen, indexOf gives -1 and the
                // whole date is kept.
                adapter.blockLabelsFirst.add(date.substring(date.indexOf("-") + 1))
            }
            adapter.notifyItemChanged(3)
        } ?: run {
            result.exceptionOrNull()?.message?.let { ToastUtils.show(it) }
        }
    }

}

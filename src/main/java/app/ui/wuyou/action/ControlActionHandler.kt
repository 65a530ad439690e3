/*
 * Dispatches numbered popup actions for the brewing screen: 1 navigates to the tea list, 2 and 3
 * start heating or keep-warm at the popup's chosen temperature, and 4 forwards to the right
 * control view's click handler; any other id does nothing.
 */
package app.ui.wuyou.action

import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.DeviceControl
import com.belveza.box.ui.wuyou.WuYouFragment
import app.databinding.PopBrewBinding
import app.databinding.WuYouBinding
import app.ui.dialog.BrewTemperaturePopup

internal class ControlActionHandler(
    private val fragment: WuYouFragment,
    private val panelHolder: BrewTemperaturePopup,
) : (Int, Any?) -> Unit {

    override fun invoke(actionId: Int, param: Any?) {
        when (actionId) {
            1 -> {
                fragment.findNavController().navigate(R.id.action_wu_you_to_tea_list)
            }

            2 -> {
                // The temperature comes from the popup's binding at click time, so it reflects
                // whatever the temperature bar shows when confirmed.
                val temperature = (panelHolder.binding as PopBrewBinding).temperatureBar.temperature
                // Both actions go into one DeviceControl, so the switch-on and the target
                // temperature reach the view model as a single controlRequest update.
                fragment.viewModel.sendActions(
                    DeviceControl.HeatAction(true),
                    DeviceControl.SetHeatingTemperatureAction(temperature),
                )
            }

            3 -> {
                // Like action 2, this cast assumes the popup's binding is a PopBrewBinding; any
                // other binding throws.
                val temperature = (panelHolder.binding as PopBrewBinding).temperatureBar.temperature
                fragment.viewModel.sendActions(
                    DeviceControl.KeepWarmAction(true),
                    DeviceControl.SetHoldingTemperatureAction(temperature),
                )
            }

            4 -> {
                (fragment.binding as WuYouBinding).viewControlRight.callOnClick()
            }
        }
    }
}

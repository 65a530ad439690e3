/*
 * Callback that starts logout only for type 1, by setting isLogout to true on the settings view
 * model; extra is ignored.
 */
package app.setting.viewmodel

import com.belveza.box.ui.settings.SettingFragment

class LogoutLambda(
    private val settingFragment: SettingFragment
) : Function2<Int, Any, Unit> {

    override fun invoke(
        type: Int,
        extra: Any
    ) {
        if (type == 1) {
            settingFragment.viewModel.value.isLogout.value = true
        }
    }

}

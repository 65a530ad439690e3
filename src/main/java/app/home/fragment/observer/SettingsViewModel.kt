/*
 * Holds four trigger LiveData for the settings screen. Each trigger is mapped with switchMap
 * through a function object to a result LiveData. Setting a trigger value swaps that result's
 * source for the LiveData returned for the new value.
 */
package app.home.fragment.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    /*
     *
     * Exit
     *
     */
    val _isLogout = MutableLiveData<Boolean>()
    /**
     * The result emits only while observed, and each new trigger value replaces the previous
     * source.
     */
    val logoutResult = _isLogout.switchMap(RequestDeviceStateFunction.INSTANCE::apply)

    /*
     *
     * Novice Status
     *
     */
    val _noviceStatus = MutableLiveData<Boolean>()
    val noviceStatus = _noviceStatus.switchMap(FetchDeviceInfoFunction.INSTANCE::apply)

    /*
     *
     * Control
     *
     */
    val controlNoviceTrigger = MutableLiveData<Boolean>()
    val controlNoviceResult =
        controlNoviceTrigger.switchMap(SetDeviceSwitchFunction.INSTANCE::apply)

    /*
     *
     * Target
     *
     */
    val _target = MutableLiveData<Boolean>()
    val targetResult = _target.switchMap(FetchDeviceFunction.INSTANCE::apply)
}

package app.home.fragment.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    /*
     *
     * Exit
     *
     */
    val _isLogout = MutableLiveData<Boolean>()
    /**
     * Each trigger value swaps in a fresh result source, so posting the same value again re-runs
     * the request.
     */
    val logoutResult = Transformations.switchMap(_isLogout, RequestDeviceStateFunction)

    /*
     *
     * Novice Status
     *
     */
    val _noviceStatus = MutableLiveData<Boolean>()
    val noviceStatus = Transformations.switchMap(_noviceStatus, FetchDeviceInfoFunction)

    /*
     *
     * Control
     *
     */
    val controlNoviceTrigger = MutableLiveData<Boolean>()
    val controlNoviceResult =
        Transformations.switchMap(controlNoviceTrigger, SetDeviceSwitchFunction)

    /*
     *
     * Target
     *
     */
    val _target = MutableLiveData<Boolean>()
    val targetResult = Transformations.switchMap(_target, FetchDeviceFunction)
}

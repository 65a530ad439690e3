/*
 * Pairs two triggers with switchMap chains: setting isTokenOut runs BooleanDispatchFunction and
 * setting healthyTargetTrigger runs UserRefreshFunction, each republishing a Result LiveData,
 * while timeoutMillis is a fixed 800 ms value.
 */
package app.token.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class TokenStatusViewModel : ViewModel() {
    val timeoutMillis = 800L
    val tokenOutTrigger = MutableLiveData<Boolean>()
    val isTokenOut = MutableLiveData<Boolean>()

    val tokenOutInfo: LiveData<Result<Boolean>> =
        isTokenOut.switchMap(BooleanDispatchFunction.INSTANCE::apply)

    val healthyTargetTrigger = MutableLiveData<Boolean>()

    val healthyTargetStatus: LiveData<Result<Boolean>> =
        healthyTargetTrigger.switchMap(UserRefreshFunction.INSTANCE::apply)


}

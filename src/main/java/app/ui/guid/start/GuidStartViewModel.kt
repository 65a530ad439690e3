/*
 * Each string set on stepData, including a repeated one, runs GuidStartFunction.apply. resultData
 * follows only the LiveData from the latest call.
 */
package app.ui.guid.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

/**
 * The guide start screen's state: each value set on stepData loads the device list again, and
 * resultData carries that load's Result to GuidStartObserver.
 */
class GuidStartViewModel : ViewModel() {
    val stepData = MutableLiveData<String>()
    val resultData = stepData.switchMap(GuidStartFunction.INSTANCE::apply)
}

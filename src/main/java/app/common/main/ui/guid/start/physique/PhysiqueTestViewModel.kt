/*
 * resultData is never set directly: it is derived from stepData by the project's switchMap with
 * PhysiqueFunction.INSTANCE, so nothing loads until stepData is first set.
 */
package app.common.main.ui.guid.start.physique

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.switchMap
import app.ui.guid.physique.PhysiqueFunction

/** The guide's physique test step: each value set on stepData loads the user's reports (PhysiqueFunction) into resultData. */
class PhysiqueTestViewModel : ViewModel() {
    val stepData = MutableLiveData<Boolean>()
    val resultData = stepData.switchMap(PhysiqueFunction.INSTANCE)
}

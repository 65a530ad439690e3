/*
 * resultData is never set directly: it is derived from stepData by the project's switchMap with
 * AnalysisFunction.INSTANCE, so nothing loads until stepData is first set.
 */
package app.common.main.ui.guid.start.analysis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.switchMap
import app.ui.guid.analysis.AnalysisFunction

/** The guide's water test step: each value set on stepData loads the user's measurements (AnalysisFunction) into resultData. */
class AnalysisTestViewModel : ViewModel() {
    val stepData = MutableLiveData<Boolean>()
    val resultData = stepData.switchMap(AnalysisFunction.INSTANCE)
}

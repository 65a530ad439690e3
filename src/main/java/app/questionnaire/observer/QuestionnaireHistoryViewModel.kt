/*
 * Holds the questionnaire history list and a Boolean trigger; each value set on trigger is passed
 * to ReadFlagFunction.INSTANCE.apply, and questionnaireHistory emits the resulting Result.
 */
package app.questionnaire.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Questionnaire

class QuestionnaireHistoryViewModel : ViewModel() {
    // 问卷历史
    val questionnaires = mutableListOf<Questionnaire>()
    /** The history as its observer fills it (the adapter's list). */
    @JvmField
    val records = questionnaires
    val trigger = MutableLiveData<Boolean>()
    val questionnaireHistory: LiveData<Result<List<Questionnaire>>> =
        Transformations.switchMap(trigger) {
            ReadFlagFunction.INSTANCE.apply(it)
        }
}

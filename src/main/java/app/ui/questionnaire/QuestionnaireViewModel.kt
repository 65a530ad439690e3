/*
 * Holds the questionnaire screen's state: the question list, the answers that AnswerChangeHandler
 * writes, and two trigger LiveData whose values are switch-mapped into a question fetch and an
 * answer upload.
 */
package app.ui.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.http.response.UploadQuestionnairesResponse

class QuestionnaireViewModel : ViewModel() {
    val questionnaireList = mutableListOf<String>()
    /** The questions as the list observer fills them (the adapter's list). */
    @JvmField
    val questions = questionnaireList
    val loadTrigger = MutableLiveData<Boolean>()
    val questionnaires: LiveData<Result<List<String>>> =
        Transformations.switchMap(loadTrigger) { QuestionListFetcher.INSTANCE.apply(it) }

    @JvmField
    val answers = mutableListOf<Int>()
    val uploadTrigger = MutableLiveData<Boolean>()
    val uploadResult: LiveData<Result<UploadQuestionnairesResponse.Body>> =
        Transformations.switchMap(uploadTrigger) { SubmitAnswersAction(this).apply(it) }
}

/*
 * Drives questionnaire loading and answer upload. loadTrigger fetches questionnaire ids through
 * GetQuestionnairesUseCase, and uploadTrigger sends answers through SaveAnswersUseCase; each
 * result arrives as a LiveData Result.
 */
package app.questionnaire.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.http.response.UploadQuestionnairesResponse

class QuestionnaireUploadViewModel : ViewModel() {
    val questionnaireIds = mutableListOf<String>()
    val loadTrigger = MutableLiveData<Boolean>()
    val questionnaires: LiveData<Result<List<String>>> =
        Transformations.switchMap(loadTrigger) {
            // A new use case is built each time the trigger changes.
            GetQuestionnairesUseCase().asLiveData()
        }
    // 回答结果
    val answers = mutableListOf<Int>()
    val uploadTrigger = MutableLiveData<Boolean>()
    val uploadResult: LiveData<Result<UploadQuestionnairesResponse.Body?>> =
        Transformations.switchMap(uploadTrigger) {
            // Receives the answers list when uploadTrigger changes, so fill answers before setting
            // it.
            SaveAnswersUseCase(answers).asLiveData()
        }
}

package app.ui.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.http.response.UploadQuestionnairesResponse

class QuestionnaireViewModel : ViewModel() {
    val questionnaireList = mutableListOf<String>()
    val loadTrigger = MutableLiveData<Boolean>()
    /**
     * Each value posted to loadTrigger starts a new fetch through switchMap.
     */
    val questionnaires: LiveData<Result<List<String>>> =
        Transformations.switchMap(loadTrigger, QuestionListFetcher)

    /**
     * One answer per question, by question index; the adapter writes into this same list.
     */
    val answers = mutableListOf<Int>()
    val uploadTrigger = MutableLiveData<Boolean>()
    val uploadResult: LiveData<Result<UploadQuestionnairesResponse.Body>> =
        Transformations.switchMap(uploadTrigger, SubmitAnswersAction(this))
}

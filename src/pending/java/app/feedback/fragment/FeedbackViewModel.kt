package app.feedback.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Feedback
import java.io.File

class FeedbackViewModel : ViewModel() {

    /**
     * Image strings kept in the ViewModel so the chosen list survives configuration changes.
     */
    val images: MutableList<String> = ArrayList()

    init {
        LinkedHashMap<Any, Any>()
    }

    val avatarFileTrigger = MutableLiveData<File>()

    /**
     * switchMap reruns the upload each time a new file is posted to the trigger.
     */
    val avatarFileResult = Transformations.switchMap(avatarFileTrigger, UploadFileMapper)

    val feedbackTrigger = MutableLiveData<Feedback>()

    val commitResult = Transformations.switchMap(feedbackTrigger, FeedbackSubmitMapper)

}

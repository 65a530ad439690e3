/*
 * Holds the chosen feedback image paths and two trigger-to-result pairs. Posting a File to
 * avatarFileTrigger switches avatarFileResult to the upload mapper's LiveData, and posting a
 * Feedback to feedbackTrigger switches commitResult to the submit mapper's LiveData.
 */
package app.feedback.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Feedback
import java.io.File

class FeedbackViewModel : ViewModel() {

    @JvmField
    val images: MutableList<String> = ArrayList()

    init {
        LinkedHashMap<Any, Any>()
    }

    val avatarFileTrigger = MutableLiveData<File>()

    val avatarFileResult = avatarFileTrigger.switchMap { UploadFileMapper.INSTANCE.apply(it) as LiveData<Any?> }

    val feedbackTrigger = MutableLiveData<Feedback>()

    val commitResult = feedbackTrigger.switchMap { FeedbackSubmitMapper.INSTANCE.apply(it) as LiveData<Any?> }

}

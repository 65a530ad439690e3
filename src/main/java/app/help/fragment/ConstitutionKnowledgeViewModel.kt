/*
 * Each string posted to constitutionKeyTrigger goes to HelpKeyLoader.instance.apply, and
 * constitutionResult switches its observers to the LiveData that call returns.
 */
package app.help.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class ConstitutionKnowledgeViewModel : ViewModel() {

    // 体质辨识
    val constitutionKeyTrigger = MutableLiveData<String>()

    val constitutionResult = constitutionKeyTrigger.switchMap { HelpKeyLoader.instance.apply(it) as LiveData<Any?> }

}

package app.customize.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Customize

class AddCustomizeViewModel : ViewModel() {

    var query = ""
    var customize = Customize()

    val customizeInput = MutableLiveData<Customize>()
    /**
     * Each new customizeInput value restarts the save and replaces the earlier result source.
     */
    val customizeResult = Transformations.switchMap(customizeInput, CustomizeSaveFunction)

    val customizeUpdateTrigger = MutableLiveData<Boolean>()
    /**
     * The function gets this ViewModel, so it can read query and customize when triggered.
     */
    val customizeUpdateResult = Transformations.switchMap(customizeUpdateTrigger, CustomizeUpdateFunction(this))

    val customizeDeleteTrigger = MutableLiveData<Boolean>()
    /**
     * The delete result is driven by SearchQueryFunction, not by a delete-named function.
     */
    val customizeDeleteResult = Transformations.switchMap(customizeDeleteTrigger, SearchQueryFunction(this))

}

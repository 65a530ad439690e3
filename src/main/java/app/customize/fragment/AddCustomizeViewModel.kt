/*
 * Holds the add-customize screen's state: a query string, the customize being edited, and three
 * trigger and result LiveData pairs. Setting a trigger passes its value through a function via
 * switchMap, and the result then follows the LiveData that the function returns, dropping the
 * earlier one.
 */
package app.customize.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Customize

class AddCustomizeViewModel : ViewModel() {

    @JvmField
    var query = ""
    @JvmField
    var customize = Customize()

    val customizeInput = MutableLiveData<Customize>()
    val customizeResult = customizeInput.switchMap { CustomizeSaveFunction.INSTANCE.apply(it) as LiveData<Any?> }

    val customizeUpdateTrigger = MutableLiveData<Boolean>()
    val customizeUpdateResult = customizeUpdateTrigger.switchMap { CustomizeUpdateFunction(this).apply(it) as LiveData<Any?> }

    val customizeDeleteTrigger = MutableLiveData<Boolean>()
    /**
     * The delete trigger feeds SearchQueryFunction, which is given this view model.
     */
    val customizeDeleteResult = customizeDeleteTrigger.switchMap { SearchQueryFunction(this).apply(it) as LiveData<Any?> }

}

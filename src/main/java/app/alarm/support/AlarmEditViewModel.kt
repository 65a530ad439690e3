/*
 * Holds the alarm being edited and three Boolean triggers. Setting a trigger's value makes its
 * result LiveData switch, through switchMap, to the add, update or delete request object, each
 * built with this view model.
 */
package app.alarm.support

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Alarm

class AlarmEditViewModel : ViewModel() {
    @JvmField
    var currentAlarm = Alarm()
    val addTrigger = MutableLiveData<Boolean>()
    val updateTrigger = MutableLiveData<Boolean>()
    val deleteTrigger = MutableLiveData<Boolean>()
    val addResult = Transformations.switchMap(addTrigger, AlarmAddRequest(this))
    val updateResult = Transformations.switchMap(updateTrigger, AlarmSaveRequest(this))
    val deleteResult = Transformations.switchMap(deleteTrigger, AlarmDeviceRequest(this))
}

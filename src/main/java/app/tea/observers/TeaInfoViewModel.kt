package app.tea.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.DeviceControl
import com.belveza.box.bean.Tea

/**
 * 名称：TeaInfoViewModel
 * 功能描述：查询茶信息
 */
class TeaInfoViewModel : ViewModel() {

    val teaId = MutableLiveData<String>()

    /**
     * Each teaId switch drops the previous detail source; only the latest id's detail is observed.
     */
    val teaDetail = Transformations.switchMap(teaId, TeaKeySearchMapper.INSTANCE)

    val control = MutableLiveData<DeviceControl>()

    /**
     * Setting control starts a new request; only the latest control's result is delivered.
     */
    val controlResult = Transformations.switchMap(control, DeviceControlMapper.INSTANCE) as LiveData<Result<Boolean?>>

    val teaIds = MutableLiveData<String>()

    val uploadResult = Transformations.switchMap(teaIds, TeaCodeRequestMapper.INSTANCE)

    /**
     * Holds no value until a caller sets it; it starts as null.
     */
    var selectedTea: Tea? get() = currentTea; set(value) { currentTea = value }

    /** The tea shown, as TeaInfoObserver sets it and the common-tea toggle reads it: selectedTea is the same tea. */
    @JvmField
    var currentTea: Tea? = null

    fun setTeaId(teaId: String) {
        this.teaId.value = teaId
    }
}

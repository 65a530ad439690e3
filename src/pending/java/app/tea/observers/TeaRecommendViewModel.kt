package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Tea

/**
 * 名称：TeaRecommendViewModel
 * 功能描述：常用茶配置
 */
class TeaRecommendViewModel : ViewModel() {

    /**
     * The order of commonTeas is the order shown in the top list and changed by dragging.
     */
    val commonTeas = mutableListOf<Tea>()

    /**
     * teaIds gets one id per added tea, chosen as code, or teaCode when code is empty.
     */
    val teaIds = mutableListOf<String>()

    val selectedTeas = mutableListOf<Tea>()

    val categories = mutableListOf<Tea.Category>()

    val categoryList = mutableListOf<Tea.Category>()

    val items = mutableListOf<Any>()

    val commonTea = MutableLiveData<Boolean>()

    val commonTeaResult = Transformations.switchMap(commonTea, TeaFetchMapper)

    val teaIdsTrigger = MutableLiveData<String>()

    val uploadResult = Transformations.switchMap(teaIdsTrigger, SearchTeasMapper)

    val categoryTrigger = MutableLiveData<Boolean>()

    /** 茶信息 */
    val categoryResult = Transformations.switchMap(categoryTrigger, TeaToggleSourceMapper)

    val categoryId = MutableLiveData<String>()

    /**
     * The mapper receives this ViewModel, so it can work with the lists above.
     */
    val categoryInfoResult = Transformations.switchMap(categoryId, TeaSearchSourceMapper(this))

    /**
     * 设置分类ID
     */
    fun setCategoryId(code: String) {
        // Uses setValue, so it must be called on the main thread.
        categoryId.value = code
    }
}

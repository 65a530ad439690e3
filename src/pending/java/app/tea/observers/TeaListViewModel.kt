package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Tea

/**
 * 名称：TeaListViewModel
 * 功能描述：常规展示的茶信息
 */
class TeaListViewModel : ViewModel() {

    val categories = mutableListOf<Tea.Category>()

    val categoryList = mutableListOf<Tea.Category>()

    val items = mutableListOf<Any>()

    val teaList = mutableListOf<Tea>()

    val loading = MutableLiveData<Boolean>()

    /** 茶信息 */
    val categoryLiveData = Transformations.switchMap(loading, BooleanTeaSourceMapper)

    val categoryId = MutableLiveData<String>()

    /**
     * The mapper receives this ViewModel, so it can read or fill the lists above.
     */
    val categoryInfo = Transformations.switchMap(categoryId, TeaSearchMapper(this))

    val teaSearch = MutableLiveData<String>()

    val searchResult = Transformations.switchMap(teaSearch, TeaKeyRequestMapper)

    /**
     * 设置分类ID
     */
    fun setCategoryId(code: String) {
        // Uses setValue, so it must be called on the main thread. Each call restarts categoryInfo.
        categoryId.value = code
    }
}

/*
 * Holds the common-tea setup screen's state. The fragment and handlers edit its lists directly.
 * Each of four LiveData triggers (commonTea, teaIdsTrigger, categoryTrigger, categoryId) is mapped
 * to a result LiveData by Transformations.switchMap.
 */
package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.Tea

/**
 * 名称：TeaRecommendViewModel
 * 功能描述：常用茶配置
 */
class TeaRecommendViewModel : ViewModel() {

    @JvmField
    val commonTeas = mutableListOf<Tea>()

    /**
     * One id per tea in commonTeas, in the same order; the add, remove and drag handlers change
     * both lists together.
     */
    @JvmField
    val teaIds = mutableListOf<String>()

    @JvmField
    val selectedTeas = mutableListOf<Tea>()

    @JvmField
    val categories = mutableListOf<Tea.Category>()

    @JvmField
    val categoryList = mutableListOf<Tea.Category>()

    @JvmField
    val items = mutableListOf<Any>()

    @JvmField
    val commonTea = MutableLiveData<Boolean>()

    val commonTeaResult = Transformations.switchMap(commonTea, TeaFetchMapper.instance)

    val teaIdsTrigger = MutableLiveData<String>()

    val uploadResult = Transformations.switchMap(teaIdsTrigger, SearchTeasMapper.instance)

    @JvmField
    val categoryTrigger = MutableLiveData<Boolean>()

    /** 茶信息 */
    val categoryResult = Transformations.switchMap(categoryTrigger, TeaToggleSourceMapper.instance)

    val categoryId = MutableLiveData<String>()

    /**
     * TeaSearchSourceMapper is built with this view model; the other mappers are shared instances.
     */
    val categoryInfoResult = Transformations.switchMap(categoryId, TeaSearchSourceMapper(this))

    /**
     * 设置分类ID
     */
    fun setCategoryId(code: String) {
        categoryId.value = code
    }
}

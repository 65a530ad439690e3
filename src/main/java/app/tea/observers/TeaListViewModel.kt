/*
 * Holds the tea list screen's state. The fragment and click handlers edit its category and tea
 * lists directly. Each of three LiveData triggers (loading, categoryId, teaSearch) is turned into
 * a result LiveData by Transformations.switchMap and a mapper.
 */
package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations
import com.belveza.box.bean.Tea

/**
 * 名称：TeaListViewModel
 * 功能描述：常规展示的茶信息
 */
class TeaListViewModel : ViewModel() {

    @JvmField
    val categories = mutableListOf<Tea.Category>()

    @JvmField
    val categoryList = mutableListOf<Tea.Category>()

    @JvmField
    val items = mutableListOf<Any>()

    @JvmField
    val teaList = mutableListOf<Tea>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** 茶信息 */
    val categoryLiveData = Transformations.switchMap(loading, BooleanTeaSourceMapper.instance)

    val categoryId = MutableLiveData<String>()

    /**
     * TeaSearchMapper is built with this view model; the other mappers here are shared instances.
     */
    val categoryInfo = Transformations.switchMap(categoryId, TeaSearchMapper(this))

    val teaSearch = MutableLiveData<String>()

    val searchResult = Transformations.switchMap(teaSearch, TeaKeyRequestMapper.INSTANCE)

    /**
     * 设置分类ID
     */
    fun setCategoryId(code: String) {
        categoryId.value = code
    }

    // The names the tea list's observers use for the lists above, and for setCategoryId.
    @JvmField
    val subclasses = categoryList

    /**
     * teas is the same list object as items, and searchResults the same as teaList, so a change
     * made through either name shows under both.
     */
    @JvmField
    val teas = items

    @JvmField
    val searchResults = teaList

    fun loadTeaList(code: String) = setCategoryId(code)

    /** Searches for the key (TeaListFragment's search box). */
    fun teaSearch(key: String) {
        teaSearch.value = key
    }
}

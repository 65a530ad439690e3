package app.find.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Scheme
import com.belveza.box.bean.Tea

class FindViewModel : ViewModel() {

    val teaNames: MutableList<String> = ArrayList()

    val categories: MutableList<Tea.Category> = ArrayList()

    val subCategories: MutableList<Tea.Category> = ArrayList()

    val displayItems: MutableList<Any> = ArrayList()

    val teas: MutableList<Tea> = ArrayList()

    val schemes: MutableList<Scheme> = ArrayList()

    val teaCategoryTrigger = MutableLiveData<Boolean>()

    val teaCategoryResult = Transformations.switchMap(teaCategoryTrigger, RefreshToggleMapper)

    val recommendCategoryTrigger = MutableLiveData<Boolean>()

    val recommendCategoryResult = Transformations.switchMap(recommendCategoryTrigger, ReloadMapper)

    val teaCategoryIdTrigger = MutableLiveData<String>()

    /**
     * Each new category code posted here reruns the tea info lookup.
     */
    val teaInfoResult = Transformations.switchMap(teaCategoryIdTrigger, SearchMapper(this))

    val teaSearchTrigger = MutableLiveData<String>()

    val teaSearchResult = Transformations.switchMap(teaSearchTrigger, SearchKeyMapper)

    var searchKeyword = ""

    var categoryName = ""

    fun fetchPage(page: Int, name: String) {
        this.categoryName = name
        // The name is stored first because the page mapper reads categoryName when pageTrigger
        // fires.
        pageTrigger.value = page
    }

    fun loadTeaInfo(code: String) {
        teaCategoryIdTrigger.value = code
    }

    fun search(key: String) {
        // A repeated keyword is ignored; an empty one is stored but never posted, so clearing the
        // text starts no search.
        if (searchKeyword == key) return

        this.searchKeyword = key
        if (searchKeyword.isNotEmpty()) {
            teaSearchTrigger.value = searchKeyword
        }
    }

    /**
     * Declared after fetchPage but initialised in order with the other properties, before any call
     * can reach it.
     */
    val pageTrigger = MutableLiveData<Int>()

    val pageResult = Transformations.switchMap(pageTrigger, PageMapper(this))
}

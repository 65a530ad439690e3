/*
 * Keeps the find screen's lists and request triggers. fetchPage, loadTeaInfo and search each write
 * a trigger, and that trigger's switchMap result swaps to the LiveData its mapper returns for the
 * new value. The lists are plain mutable fields that the click and search listeners edit directly.
 */
package app.find.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Scheme
import com.belveza.box.bean.Tea

class FindViewModel : ViewModel() {

    @JvmField
    val teaNames: MutableList<String> = ArrayList()

    @JvmField
    val categories: MutableList<Tea.Category> = ArrayList()

    @JvmField
    val subCategories: MutableList<Tea.Category> = ArrayList()

    @JvmField
    val displayItems: MutableList<Any> = ArrayList()

    @JvmField
    val teas: MutableList<Tea> = ArrayList()

    @JvmField
    val schemes: MutableList<Scheme> = ArrayList()

    @JvmField
    val teaCategoryTrigger = MutableLiveData<Boolean>()

    val teaCategoryResult = teaCategoryTrigger.switchMap(RefreshToggleMapper.INSTANCE::apply)

    val recommendCategoryTrigger = MutableLiveData<Boolean>()

    val recommendCategoryResult = recommendCategoryTrigger.switchMap(ReloadMapper.INSTANCE::apply)

    val teaCategoryIdTrigger = MutableLiveData<String>()

    val teaInfoResult = teaCategoryIdTrigger.switchMap(SearchMapper(this)::apply)

    val teaSearchTrigger = MutableLiveData<String>()

    val teaSearchResult = teaSearchTrigger.switchMap(SearchKeyMapper.INSTANCE::apply)

    var searchKeyword = ""

    @JvmField
    var categoryName = ""

    fun fetchPage(page: Int, name: String) {
        this.categoryName = name
        // categoryName is set first so it already holds the new name when the trigger emits;
        // setting value requires the main thread.
        pageTrigger.value = page
    }

    fun loadTeaInfo(code: String) {
        teaCategoryIdTrigger.value = code
    }

    fun search(key: String) {
        // A repeated key is ignored, and an empty key is stored but not sent. For example,
        // search("a"), search(""), search("a") sends "a" twice.
        if (searchKeyword == key) return

        this.searchKeyword = key
        if (searchKeyword.isNotEmpty()) {
            teaSearchTrigger.value = searchKeyword
        }
    }

    val pageTrigger = MutableLiveData<Int>()

    val pageResult = pageTrigger.switchMap(PageMapper(this)::apply)
}

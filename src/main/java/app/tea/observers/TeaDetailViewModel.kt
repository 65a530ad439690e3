package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 名称：TeaDetailViewModel
 */
class TeaDetailViewModel : ViewModel() {
    val teaId = MutableLiveData<String>()
    /**
     * Each new teaId replaces the previous lookup, so teaDetail only ever emits the result for the
     * latest id.
     */
    val teaDetail = teaId.switchWith<String, Any?>(TeaNameSearchMapper.INSTANCE)
}

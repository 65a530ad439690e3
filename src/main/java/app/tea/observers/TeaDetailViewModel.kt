/*
 * Holds a tea id; teaDetail is derived from teaId through Transformations.switchMap with
 * TeaNameSearchMapper.
 */
package app.tea.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.Transformations

/**
 * 名称：TeaDetailViewModel
 */
class TeaDetailViewModel : ViewModel() {
    val teaId = MutableLiveData<String>()
    val teaDetail = Transformations.switchMap(teaId, TeaNameSearchMapper.INSTANCE)
}

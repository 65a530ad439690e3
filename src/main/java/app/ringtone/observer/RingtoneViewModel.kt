/*
 * Each value set on bellsTrigger makes switchMap run the load mapper and switch bells to the
 * LiveData it returns.
 */
package app.ringtone.observer

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations

class RingtoneViewModel {
    val bellsTrigger = MutableLiveData<Boolean>()
    val bells = Transformations.switchMap(bellsTrigger, RingtoneLoadMapper.instance)
}

package app.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.greenrobot.eventbus.EventBus

// Served libraries' members under the short names the code calls them by.

/** EventBus.post. */
fun EventBus.f(event: Any) = post(event)

/** EventBus.postSticky: the next screen to subscribe reads it. */
fun EventBus.i(event: Any) = postSticky(event)

/** EventBus.removeStickyEvent. */
fun <T> EventBus.l(eventType: Class<T>): T? = removeStickyEvent(eventType)

/** MutableLiveData.setValue. */
fun <T> MutableLiveData<T>.m(value: T) {
    this.value = value
}

/** LiveData.observe. */
fun <T> LiveData<T>.g(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

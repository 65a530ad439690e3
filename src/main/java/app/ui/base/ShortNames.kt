package app.ui.base

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import org.greenrobot.eventbus.EventBus

// Served libraries' members under the short names the code calls them by.

/** EventBus.post. */
fun EventBus.f(event: Any) = post(event)

/** EventBus.postSticky: the next screen to subscribe reads it. */
fun EventBus.i(event: Any?) = postSticky(event)

/** EventBus.postSticky, as the device message lists hand the row to edit to its form. */
fun EventBus.select(event: Any) = postSticky(event)

/** EventBus.removeStickyEvent. */
fun <T> EventBus.l(eventType: Class<T>): T? = removeStickyEvent(eventType)

/** EventBus.removeStickyEvent(event): the sticky event is taken once. */
fun EventBus.m(event: Any) = removeStickyEvent(event)

/** MutableLiveData.setValue. */
fun <T> MutableLiveData<T>.m(value: T) {
    this.value = value
}

/** LiveData.getValue. */
fun <T> LiveData<T>.d(): T? = value

/** LiveData.observe. */
fun <T> LiveData<T>.g(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

/** LiveData.hasObservers. */
fun <T> LiveData<T>.f() = hasObservers()

/** NavController.navigate(resId, args). */
fun NavController.d(resId: Int, args: Bundle?) = navigate(resId, args)

/** NavController.navigateUp: false when there is nothing to go back to. */
fun NavController.g() = navigateUp()

/** RecyclerView.RecycledViewPool.clear. */
fun RecyclerView.RecycledViewPool.a() = clear()

/** FlexboxLayoutManager.setFlexWrap (1 = WRAP). */
fun FlexboxLayoutManager.z(flexWrap: Int) = setFlexWrap(flexWrap)

/** FlexboxLayoutManager.setFlexDirection (0 = ROW). */
fun FlexboxLayoutManager.y(flexDirection: Int) = setFlexDirection(flexDirection)

/** FlexboxLayoutManager.setJustifyContent (0 = FLEX_START). */
fun FlexboxLayoutManager.x(justifyContent: Int) = setJustifyContent(justifyContent)

/** setAlignItems. */
fun FlexboxLayoutManager.A(alignItems: Int) = setAlignItems(alignItems)

/** BottomSheetBehavior's state (F), setState (J) and its list of callbacks (P, the behaviour's own list). */
val BottomSheetBehavior<*>.F get() = state
fun BottomSheetBehavior<*>.J(state: Int) = setState(state)
@Suppress("UNCHECKED_CAST")
val BottomSheetBehavior<*>.P get() = BottomSheetBehavior::class.java.getDeclaredField("callbacks")
    .apply { isAccessible = true }.get(this) as ArrayList<BottomSheetBehavior.BottomSheetCallback>

package com.belveza.box.ui.tea

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

// The tea screens call these library members by their short names; each one hands on to the member it names.

/** setFlexWrap (1 = WRAP). */
internal fun FlexboxLayoutManager.z(flexWrap: Int) = setFlexWrap(flexWrap)

/** setFlexDirection (0 = ROW). */
internal fun FlexboxLayoutManager.y(flexDirection: Int) = setFlexDirection(flexDirection)

/** setJustifyContent (0 = FLEX_START). */
internal fun FlexboxLayoutManager.x(justifyContent: Int) = setJustifyContent(justifyContent)

/** clear. */
internal fun RecyclerView.RecycledViewPool.a() = clear()

/** setValue. */
internal fun <T> MutableLiveData<T>.m(value: T) = setValue(value)

/** observe. */
internal fun <T> LiveData<T>.g(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

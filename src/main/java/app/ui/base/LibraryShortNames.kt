package app.ui.base

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

// Served libraries' members in the forms the device screens call them in.

/** LiveData.switchMap with an androidx Function (lifecycle 2.6 keeps that form for Java only). */
fun LiveData<*>.switchMap(function: Function<*, *>): LiveData<Any?> = Transformations.switchMap(this, function)

package app.ui.base

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.navigation.NavController

// Served libraries' members in the forms the device screens call them in.

/** NavController.navigateUp. */
fun NavController.g() = navigateUp()

/** LiveData.switchMap with an androidx Function (lifecycle 2.6 keeps that form for Java only). */
fun LiveData<*>.switchMap(function: Function<*, *>): LiveData<Any?> = Transformations.switchMap(this, function)

/*
 * Bridges the lifecycle switchMap extension to calls that pass a Function or a lambda. Both
 * overloads cast the mapped value to LiveData without a check, so a value of any other type throws
 * when the source emits.
 */
package app.ui.base

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/**
 * Transformations.switchMap(trigger, function) as the view models call it: lifecycle 2.6 keeps that form for
 * Java only, so Kotlin callers import this one. Each value of source runs function, whose LiveData the result follows.
 */
object Transformations {
    /**
     * The cast of source always succeeds at run time because generic types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun switchMap(source: LiveData<*>, function: Function<*, *>): LiveData<Any?> =
        (source as LiveData<Any?>).switchMap { (function as Function<Any?, Any?>).apply(it) as LiveData<Any?> }

    /** The same with a lambda, for a result whose type the caller declares (`val x: LiveData<Result<T>> = ...`). */
    @Suppress("UNCHECKED_CAST")
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> Any?): LiveData<Y> =
        source.switchMap { transform(it) as LiveData<Y> }
}

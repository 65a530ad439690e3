package app.tea.observers

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap

/**
 * switchMap through one of the tea screens' mappers (raw androidx Functions written in Java, each returning the
 * LiveData of one request).
 */
@Suppress("UNCHECKED_CAST")
internal fun <X, Y> LiveData<X>.switchWith(mapper: Function<*, *>): LiveData<Y> =
    switchMap { (mapper as Function<X, LiveData<Y>>).apply(it) }

package app.display

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Read-only copies of lists, the form Compose parameters take them in. */
object DeferredAwaiter {
    fun <T> toImmutableList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    fun <T> mapSheetContents(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    fun <T> toPagerItems(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()
}

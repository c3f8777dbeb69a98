package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** An empty read-only list, the default of list fields in the UI models. */
fun <T> emptyImmutableList(): ImmutableList<T> = persistentListOf()

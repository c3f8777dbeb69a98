package app.lists

/** Puts [item] in place of the first element of [list] that [matches]; appends it when none does. */
fun <T> replaceMatching(item: T, list: MutableList<T>, matches: (T) -> Boolean) {
    val index = list.indexOfFirst(matches)
    if (index >= 0) list[index] = item else list.add(item)
}

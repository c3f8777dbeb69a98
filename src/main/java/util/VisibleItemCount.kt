package util

/** How many of a list's [size] items are drawn: every one of them (never fewer than none). */
fun visibleItemCount(size: Int): Int = size.coerceAtLeast(0)

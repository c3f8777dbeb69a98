package app.util

/** A price held as text ("12500" or "12500.0") as a whole number; text that is no number gives 0. */
fun String.toPriceInt(): Int = toDoubleOrNull()?.toInt() ?: 0

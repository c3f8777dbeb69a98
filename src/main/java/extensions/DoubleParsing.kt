/*
 * Converts nullable numbers and text to Double, Int or Long, giving zero on null or unparseable
 * input.
 */
package extensions

fun Number?.toDoubleOrZero(): Double = this?.toDouble() ?: 0.0

fun String?.toDoubleOrZero(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun Int?.orDefaultZero(): Int = this ?: 0

fun Long?.orDefaultZero(): Long = this ?: 0L

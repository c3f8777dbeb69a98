/*
 * Lenient conversions to Int and Long, giving zero for null or unparseable input; several names
 * share one behaviour.
 */
package extensions

/**
 * After the integer parse fails, decimal text is truncated: " 12.7 " trims to "12.7", then becomes
 * 12.
 */
fun String?.toIntOrZero(): Int = this?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0

fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

fun String?.toLongOrZero(): Long = this?.trim()?.let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: 0L

fun Number?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun Number?.toInt(): Int = this?.toInt() ?: 0

fun Number?.toDouble(): Double = this?.toDouble() ?: 0.0

fun String?.toIntValue(): Int = toIntOrZero()

fun String?.toIntOrDefault(): Int = toIntOrZero()

fun Number?.toIntOrDefault(): Int = toIntOrZero()

fun Int?.or0(): Int = this ?: 0

fun Int?.orDefault(): Int = this ?: 0

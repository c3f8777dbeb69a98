package extensions

fun String?.toIntOrZero(): Int = this?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: 0

fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0

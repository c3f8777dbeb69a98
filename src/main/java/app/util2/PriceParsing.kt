package app.util2

/** The number in a formatted price such as "Rp12.500" (its digits only), 0.0 when there is none. */
fun String.toDoubleWithValue(): Double = filter { it.isDigit() }.toDoubleOrNull() ?: 0.0

package app.discount

/** A discount percentage held as text, shown as a whole number: "12.5" -> "12". Text that is no number is shown as it is. */
fun formatDiscount(value: String?): String =
    value?.trim()?.toDoubleOrNull()?.toInt()?.toString() ?: value.orEmpty()

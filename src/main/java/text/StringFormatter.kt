package text

/** Builds a message from its parts, each written as its string form. */
object StringFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString(separator = "")
}

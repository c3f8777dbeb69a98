package format

/** Builds a message from its parts, each written as its string form. */
object MessageFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString(separator = "")
}

/*
 * Each call returns a new mutable state holding the given text.
 */
package app.cart.ui3

private class StringResourceProvider(
    private val text: String
) : () -> Any? {
    override fun invoke(): Any? {
        return androidx.compose.runtime.mutableStateOf(text)
    }
}

/*
 * Creates and returns a new MutableState holding the captured text each time it is invoked.
 */
package app.cart.ui3

class TextLookupLambda(
    private val text: String,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return androidx.compose.runtime.mutableStateOf(text)
    }
}

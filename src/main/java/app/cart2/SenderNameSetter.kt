/*
 * Writes each name passed to invoke into state.value, replacing the previous value.
 */
package app.cart2

class SenderNameSetter(private val state: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override fun invoke(name: String) {
        state.value = name
    }
}

/*
 * Function object that writes each new text into the given state, replacing the previous value
 * entirely.
 */
package app.cart2

import androidx.compose.runtime.MutableState

class MessageTextSetter(private val messageState: MutableState<String>) :
        Function1<String, Unit> {
    override fun invoke(value: String) {
        messageState.value = value
    }
}

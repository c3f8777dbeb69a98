/*
 * Function object that returns the text state's current value, read afresh on each call.
 */
package app.cart2

import androidx.compose.runtime.MutableState

class MessageTextGetter(private val messageState: MutableState<String>) :
        Function0<String> {
    override fun invoke(): String = messageState.value
}

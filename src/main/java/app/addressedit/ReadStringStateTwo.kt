/*
 * Returns the live value of the wrapped text state whenever it is invoked.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Read string state
 * */
class ReadStringStateTwo(
    private val stringState: MutableState<String>
) : () -> String {
    override fun invoke(): String {
        return stringState.value
    }
}

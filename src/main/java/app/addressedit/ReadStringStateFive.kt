/*
 * Returns the current value of the wrapped string state each time it is called.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Reads string state
 * */
class ReadStringStateFive(private val stringState: MutableState<String>) : () -> String {
    override fun invoke(): String {
        return stringState.value
    }
}

/*
 * Stores each given string into the wrapped state, replacing the previous value.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Writes string state
 * */
class WriteStringStateFive(private val stringState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        stringState.value = it
    }
}

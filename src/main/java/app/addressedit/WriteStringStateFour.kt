/*
 * Replaces the wrapped state's text with whatever string it is called with.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Writes string state
 * */
class WriteStringStateFour(private val stringState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        stringState.value = it
    }
}

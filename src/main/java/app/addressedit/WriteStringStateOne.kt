/*
 * Writes the passed string into the wrapped state on every call.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Writes string state
 * */
class WriteStringStateOne(private val stringState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        stringState.value = it
    }
}

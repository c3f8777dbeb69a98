/*
 * Overwrites the wrapped string state with the argument each time it is invoked.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Writes string state
 * */
class WriteStringStateThree(
    private val stringState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        stringState.value = it
    }
}

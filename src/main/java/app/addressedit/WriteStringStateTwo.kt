/*
 * Puts the given string into the wrapped state, dropping the old value.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

class WriteStringStateTwo(
    private val stringState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        stringState.value = it
    }
}

/*
 * Turns a MutableState into a callback storing each received string.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class SetStateFromStringD(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}

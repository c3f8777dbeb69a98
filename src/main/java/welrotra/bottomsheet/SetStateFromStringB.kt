/*
 * Adapts a MutableState into a function that overwrites its string value.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class SetStateFromStringB(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}

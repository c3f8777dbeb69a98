/*
 * Wraps a MutableState as a setter that replaces its string value.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class SetStateFromStringA(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}

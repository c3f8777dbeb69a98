/*
 * Exposes writing a MutableState's string as a one-argument function.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class SetStateFromStringC(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}

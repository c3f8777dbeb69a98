/*
 * Wraps a MutableState so that each call replaces its string value.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class SetStateFromStringE(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}

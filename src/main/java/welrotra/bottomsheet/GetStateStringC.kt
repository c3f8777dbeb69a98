/*
 * Exposes a MutableState's current string as a no-argument function.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class GetStateStringC(
    private val state: MutableState<String>
): () -> String {
    override fun invoke() = state.value
}

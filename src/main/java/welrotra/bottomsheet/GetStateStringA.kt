/*
 * Wraps a MutableState as a getter returning its current string.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class GetStateStringA(
    private val state: MutableState<String>
): () -> String {
    override fun invoke() = state.value
}

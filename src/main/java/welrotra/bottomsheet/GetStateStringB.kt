/*
 * Adapts a MutableState into a function that reads its string.
 */
package welrotra.bottomsheet

import androidx.compose.runtime.MutableState

class GetStateStringB(
    private val state: MutableState<String>
): () -> String {
    override fun invoke() = state.value
}

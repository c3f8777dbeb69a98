/*
 * Closes a dropdown when invoked by writing false into the shared expanded state.
 */
package app.picker

import androidx.compose.runtime.MutableState

internal class CollapseAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

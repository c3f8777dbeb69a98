/*
 * Flips the expanded flag on each call and ignores the requested value passed in.
 */
package app.picker

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(private val expanded: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        expanded.value = !expanded.value
    }
}

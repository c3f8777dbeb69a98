/*
 * Picks an item from a size dropdown. It stores the item as selected and sets the expanded flag to
 * false. onSelect is called only after both state writes.
 */
package app.picker

import androidx.compose.runtime.MutableState
import button.ButtonSize

private class SelectAndDismissAction(
    private val selectedState: MutableState<ButtonSize>,
    private val item: ButtonSize,
    private val expandedState: MutableState<Boolean>,
    private val onSelect: (ButtonSize) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectedState.value = item
        expandedState.value = false
        onSelect(item)
    }
}

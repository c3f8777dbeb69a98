/*
 * Stores a selection flag in one shared state and under its position in a shared map.
 */
package app.cart.compose

import androidx.compose.runtime.MutableState

class SelectionToggleAction(val position: Int, val isChecked: MutableState<Boolean>, val selectedItems: MutableState<MutableMap<Int, Boolean>>): (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        isChecked.value = isSelected

        // A repeated position overwrites its earlier entry.
        selectedItems.value[position] = isChecked.value
    }

}
